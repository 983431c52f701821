package app.di.modules3

import androidx.compose.runtime.Composer
import benefits.BenefitsRepository
import benefits.BudgetRepository
import benefits.CreditsRepository
import benefits.VouchersRepository
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.CopyableThreadContextElement
import notifications.NotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import orderstatus.OrderStatusRepository
import ordertracking.OrderTrackingUseCase
import places.GooglePlacesSource
import restaurantdomain.RestaurantInfoUseCase
import securestorage.PreferencesStore
import storageusecases.ClearStoredDataUseCaseImpl
import tracking.ScreenLogger
import kotlin.coroutines.CoroutineContext

/**
 * Same index-dispatch pattern. Index 1 is a fold operation taking (Boolean, Element) and returning
 * Boolean, while the rest are Koin definitions or a composable body.
 */
class FactoryLambdas(
    val index: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any =
        when (this.index) {
            0 -> {
                val scope = first as Scope
                second as ParametersHolder
                GooglePlacesSource(scope.get<PlacesClient>())
            }

            // Fold step: true once any context element is copyable
            1 -> {
                val hasCopyable = first as Boolean
                val element = second as CoroutineContext.Element
                // Once true, it stays true. An empty context returns the initial value. For
                // example, folding false over [A, copyable B, C] gives false, true, true.
                hasCopyable || element is CopyableThreadContextElement<*>
            }

            2 -> {
                val scope = first as Scope
                second as ParametersHolder
                OrderTrackingUseCase(
                    scope.get<OrderStatusRepository>(),
                    scope.get<NotificationRepository>(),
                )
            }

            // Empty composable content
            3 -> {
                val composer = first as Composer
                val changed = second as Int
                // Empty body, so the group is skipped when the composer allows it.
                if (!composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val scope = first as Scope
                second as ParametersHolder
                RestaurantInfoUseCase(
                    scope.get<ScreenLogger>(),
                    scope.get<BenefitsRepository>(),
                    scope.get<BudgetRepository>(),
                    scope.get<CreditsRepository>(),
                    scope.get<VouchersRepository>(),
                )
            }

            else -> {
                // Any index of 5 or more lands here, and ModuleRegistration uses 5. It shares the
                // PreferencesStore singleton with SaveStoredDataUseCaseImpl.
                val scope = first as Scope
                second as ParametersHolder
                ClearStoredDataUseCaseImpl(scope.get<PreferencesStore>())
            }
        }
}
