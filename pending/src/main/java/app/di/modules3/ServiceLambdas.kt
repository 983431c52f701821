package app.di.modules3

import androidx.compose.runtime.Composer
import cart.CartMapper
import cart.CartPricing
import cart.CartStore
import cart.CartValidator
import checkout.CheckoutInteractor
import closedrestaurant.ClosedRestaurantDismissAction
import app.groceries.ui.ClosedRestaurantSheet
import closedrestaurant.ClosedRestaurantSheetContent
import com.google.android.gms.location.LocationServices
import com.alvora.tbapp.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payments.PaymentMethodsRepository
import restaurantdata.RestaurantCache
import restaurantdomain.RestaurantMenuUseCase
import restaurants.CartRepository
import restaurants.DeliveryRepository
import restaurants.MenuRepository
import restaurants.RestaurantStatusRepository
import appconfig.RemoteConfig
import securestorage.PreferencesStore
import storageusecases.SaveStoredDataUseCaseImpl
import tracking.ErrorLogger
import tracking.EventLogger
import tracking.ImpressionLogger
import tracking.ScreenLogger
import uiresources.ComposeResources
import user.UserAddressRepository
import com.alvora.tbapp.features.account.modules.UserRepository

/**
 * Arguments are typed Any? so one class covers both Koin definitions (Scope, ParametersHolder) and
 * composable bodies (Composer, Int). The index decides which pair is expected, and the wrong pair
 * throws ClassCastException.
 */
class ServiceLambdas(
    val index: Int,
) : (Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any =
        when (index) {
            0 -> {
                val scope = first as Scope
                // The cast only checks the type, since the parameters are never read.
                second as ParametersHolder
                // androidContext() throws unless Koin was started with an Android context.
                LocationServices.getFusedLocationProviderClient(scope.androidContext())
            }

            1 -> {
                val scope = first as Scope
                second as ParametersHolder
                CheckoutInteractor(
                    scope.get<CartStore>(),
                    scope.get<UserRepository>(),
                    scope.get<RemoteConfig>(),
                    scope.get<EventLogger>(),
                    scope.get<CartValidator>(),
                    scope.get<UserAddressRepository>(),
                    scope.get<CartPricing>(),
                    scope.get<CartMapper>(),
                    scope.get<ErrorLogger>(),
                    scope.get<PaymentMethodsRepository>(),
                )
            }

            // Empty composable content
            2 -> {
                val composer = first as Composer
                val changed = second as Int
                // The body is empty, so the only job is to skip the group when allowed. For
                // example, changed = 2 gives (2 and 3) == 2, so parametersChanged is false.
                if (!composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Temporarily closed restaurant bottom sheet
            3 -> {
                val composer = first as Composer
                val changed = second as Int
                // Content is built only when the composer says to execute. Otherwise the group is
                // skipped below.
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    val content = ClosedRestaurantSheetContent(
                        R.drawable.business_not_found_illustration,
                        ComposeResources.string(composer, R.string.closed_restaurant_bottom_sheet_temp_closed_title),
                        ComposeResources.string(composer, R.string.closed_restaurant_bottom_sheet_temp_closed_message),
                        ComposeResources.string(
                            composer,
                            R.string.closed_restaurant_bottom_sheet_temp_closed_primary_button_text,
                        ),
                        ComposeResources.string(composer, R.string.closed_bottom_sheet_temp_closed_button_code_text),
                        32,
                    )
                    // Keeps one dismiss action across recompositions. Composer.Empty means nothing
                    // is stored yet, as on the first composition.
                    var dismissAction = composer.rememberedValue()
                    if (dismissAction == Composer.Empty) {
                        dismissAction = ClosedRestaurantDismissAction()
                        composer.updateRememberedValue(dismissAction)
                    }
                    // The stored value is cast to () -> Unit, so whatever sits in that slot must
                    // be a function.
                    ClosedRestaurantSheet.render(
                        false,
                        content,
                        false,
                        false,
                        dismissAction as () -> Unit,
                        null,
                        null,
                        composer,
                        24582,
                        108,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val scope = first as Scope
                second as ParametersHolder
                RestaurantMenuUseCase(
                    scope.get<MenuRepository>(),
                    scope.get<CartRepository>(),
                    scope.get<ScreenLogger>(),
                    scope.get<RestaurantStatusRepository>(),
                    scope.get<DeliveryRepository>(),
                    scope.get<RestaurantCache>(),
                    scope.get<ImpressionLogger>(),
                )
            }

            else -> {
                // Any index of 5 or more lands here, and ModuleRegistration uses 5.
                val scope = first as Scope
                second as ParametersHolder
                SaveStoredDataUseCaseImpl(scope.get<PreferencesStore>())
            }
        }
}
