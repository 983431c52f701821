/*
 * Supplies the body of a column-scoped composable: each time it runs it reads the current
 * CheckoutError, builds or reuses six callbacks kept in the composer's remembered slots, and
 * passes them to CheckoutScreen with both view models. The callbacks capture the constructor's
 * states and view models, so the screen and the callbacks share those mutable states. Slots are
 * read by position, so the remember blocks must keep their order across recompositions, or each
 * would read another block's value.
 */
package app.checkout2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.checkout.CheckoutError
import app.checkout.CheckoutScreen
import app.checkout.CheckoutViewModel
import app.checkout.viewmodel.CheckoutStateViewModel
import app.compose.lambdas.SheetScrollState
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import async.LaunchScope
import address.AddressDetails

internal class CheckoutSheetContent(
    private val store: CheckoutViewModel,
    private val navigator: CheckoutStateViewModel,
    private val callbacks: CheckoutCallbacks,
    private val sheetFormState: LaunchScope,
    private val sheetScope: SheetScrollState,
    private val stateValue: MutableState<CheckoutError>,
    private val loadingState: MutableState<Boolean>,
    private val restaurantState: MutableState<RestaurantData?>,
    private val unavailableDishesState: MutableState<List<Dish?>>,
    private val addressState: MutableState<AddressDetails?>,
    private val scrollState: MutableIntState,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        // When shouldExecute rejects the flags, nothing below runs and the else branch keeps the
        // previous output through skipToGroupEnd.
        if (composer.shouldExecute(flags and 0x11 != 16, flags and 1)) {
            val value = stateValue.value

            // A slot holding Composer.Empty has never been filled. This first callback captures
            // nothing, so it is created once and never keyed on any input.
            var screenSource = composer.rememberedValue()
            val AS = Composer.Empty
            if (screenSource == AS) {
                screenSource = BooleanOrJsonExtractor(0)
                composer.updateRememberedValue(screenSource)
            }
            screenSource as Function1<Boolean, Unit>

            // changedInstance reports whether callbacks differs by identity from the last
            // composition. If it does, the StateToggleHandler is rebuilt so it never keeps an old
            // callbacks object.
            val textLink = composer.changedInstance(callbacks)
            var screenSource1 = composer.rememberedValue()

            if (textLink || screenSource1 == AS) {
                screenSource1 = StateToggleHandler(callbacks, loadingState)
                composer.updateRememberedValue(screenSource1)
            }
            screenSource1 as Function1<Any?, Unit>

            val textLink1 = composer.changedInstance(store)
            var onNavigateEntry = composer.rememberedValue()

            if (textLink1 || onNavigateEntry == AS) {
                onNavigateEntry = ResetEffect(store, null)
                composer.updateRememberedValue(onNavigateEntry)
            }
            onNavigateEntry as suspend () -> Unit

            val textLinkHidden = composer.changedInstance(store)
            var onTextLink = composer.rememberedValue()

            if (textLinkHidden || onTextLink == AS) {
                onTextLink = LoadDishesEffect(
                    store, restaurantState,
                    unavailableDishesState, addressState, null
                )
                composer.updateRememberedValue(onTextLink)
            }
            onTextLink as suspend () -> Unit

            val dialog = composer.changedInstance(store)
            var scaffoldConfig = composer.rememberedValue()

            if (dialog || scaffoldConfig == AS) {
                scaffoldConfig = CheckoutCartEffect(
                    store, null
                )
                composer.updateRememberedValue(scaffoldConfig)
            }
            scaffoldConfig as suspend (Any?) -> Unit

            val bundleSaver = composer.changedInstance(sheetFormState)
            // Kotlin's or evaluates both sides, so composer.changed(sheetScope) runs even when
            // bundleSaver is already true. It records its value in a slot, and skipping it would
            // shift every later slot read.
            val invalidateContentLength = bundleSaver or composer.changed(sheetScope)
            var invalidateSnapshot = composer.rememberedValue()

            if (invalidateContentLength || invalidateSnapshot == AS) {
                invalidateSnapshot = CoroutineLauncher(
                    sheetFormState, sheetScope,
                    scrollState
                )
                composer.updateRememberedValue(invalidateSnapshot)
            }
            invalidateSnapshot as Function0<Unit>

            // value was read from stateValue inside this composition, so a later change to
            // stateValue makes this content run again with the new error.
            CheckoutScreen(
                value,
                store,
                navigator,
                screenSource,
                screenSource1,
                onNavigateEntry,
                onTextLink,
                scaffoldConfig,
                invalidateSnapshot,
                composer,
                3072
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
