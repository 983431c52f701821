/*
 * Draws one cart row as a lazy list item. The dish at the index is passed to
 * CartScreens.renderCheckoutDish with three click handlers built on the view model and kept in
 * remembered slots. A divider follows each row whose index is below the last index of dishesState.
 * The row reads its dish from the captured dishes list, while the divider test reads the current
 * dishesState value.
 */
package app.shoppingcart.compose

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import app.dish2.DishFlag
import app.order.ui.OrderViewModel

import com.alvora.tbapp.features.dish.models.Dish

import app.ui.shared.u2_2
import app.lambdas.a8_2

import app.ui.compose2.ThemeColors

import java.text.DecimalFormat

/** Row of one dish in the cart list, followed by a divider unless it is the last one */
internal class DishListItemContent(
    private val dishes: List<DishFlag>,
    private val context: Context,
    private val viewModel: OrderViewModel,
    private val formatState: MutableState<DecimalFormat>,
    private val flagState: MutableState<Boolean>,
    private val selectedIndexState: MutableIntState,
    private val dishesState: MutableState<List<DishFlag>>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int
    ) {
        // Builds the change mask. Bits 2 and 4 record whether scope is the same or changed, and
        // bits 16 and 32 do the same for index. Each pair is filled only when the caller left
        // those bits at zero.
        var dirty = flags
        if ((flags and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or flags
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // The second argument is false only when bits 0x93 of the mask equal 146: scope and index
        // both unchanged, bit 128 set and bit 1 clear. When the call returns false, the whole
        // group is skipped.
        if (composer.t(dirty and 1, (dirty and 0x93) != 146)) {
            // The index comes from an item count of dishes.size, so it stays within the captured
            // list.
            val dishItem = dishes[index]
            composer.startReplaceGroup(1130595068)
            val currencyFormat = formatState.value
            // Each handler is rebuilt only when the view model instance changed or its slot is
            // still empty. The three remembered slots are read in this fixed order, so reordering
            // these blocks would hand one handler's slot to another.
            val addedChanged = composer.changedInstance(viewModel)
            var onDishAdded = composer.rememberedValue()
            if (addedChanged || onDishAdded === Composer.Empty) {
                // Passed as onDishAdded: sets flagState, then sends DishClicked with the current
                // selectedIndexState value.
                onDishAdded = DishQuantityHandler(
                    viewModel = viewModel,
                    loadingState = flagState,
                    restaurantIdState = selectedIndexState
                )
                composer.updateRememberedValue(onDishAdded)
            }
            val clickedChanged = composer.changedInstance(viewModel)
            var onDishClicked = composer.rememberedValue()
            if (clickedChanged || onDishClicked === Composer.Empty) {
                // Passed as onDishClicked: sends UpdateDishQuantity for the dish.
                onDishClicked = DishDetailsHandler(viewModel = viewModel)
                composer.updateRememberedValue(onDishClicked)
            }
            val updatedChanged = composer.changedInstance(viewModel)
            var onDishUpdated = composer.rememberedValue()
            if (updatedChanged || onDishUpdated === Composer.Empty) {
                // Passed as onDishUpdated: sends RemoveDishClicked with the current
                // selectedIndexState value.
                onDishUpdated = DishChoiceHandler(
                    viewModel = viewModel,
                    restaurantIdState = selectedIndexState
                )
                composer.updateRememberedValue(onDishUpdated)
            }
            // The casts are needed because rememberedValue returns an untyped value; they rely on
            // each slot holding the handler stored just above.
            @Suppress("UNCHECKED_CAST")
            CartScreens.renderCheckoutDish(
                context = context,
                currencyFormat = currencyFormat,
                dishItem = dishItem,
                onDishAdded = onDishAdded as (Dish) -> Unit,
                onDishClicked = onDishClicked as (Dish) -> Unit,
                onDishUpdated = onDishUpdated as (Dish) -> Unit,
                composer = composer,
                changed = 0
            )
            // Draw divider only if not the last item in the cart
            if (index < dishesState.value.size - 1) {
                // With three dishes, indices 0 and 1 get a divider and index 2 does not. An empty
                // list gives a bound of -1, so no index passes.
                composer.startReplaceGroup(1131378561)
                val color = ThemeColors.backgroundColor
                a8_2.a(
                    u2_2.h(Modifier, 16f, 0.0f, 2),
                    1f,
                    color,
                    composer,
                    438,
                    0
                )
                composer.endReplaceGroup()
            } else {
                // The empty group with its own key keeps this branch's group structure distinct
                // from the divider branch.
                composer.startReplaceGroup(1131627181)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
