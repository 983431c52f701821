/*
 * Adapts one dish choice into a lazy-list item callback: invoke fills in the item scope's change
 * bits, asks the composer whether to render, and otherwise hands the choice, price format, view
 * model and state map to renderChoice.
 */
package app.dish.ui

import androidx.compose.runtime.Composer
import dish.viewmodel.BaseDishViewModel
import com.alvora.tbapp.features.dish.models.DishChoice
import ui.lazy.list.f_2
import java.text.DecimalFormat
import androidx.compose.runtime.snapshots.SnapshotStateMap

class DishChoiceItem(
    val dishChoice: DishChoice,
    val priceFormat: DecimalFormat,
    val selectionCallbacks: BaseDishViewModel,
    val stateMap: SnapshotStateMap<Int?, Int>,
) : Function3<f_2, Composer, Int, Unit> {
    override fun invoke(
        itemScope: f_2,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed

        // Mask 6 holds itemScope's change bits. When unset, 4 or 2 is filled in from
        // composer.O(itemScope).
        if ((dirty and 6) == 0) {
            // For example, changed 0 with composer.O returning true gives dirty 4.
            val scopeChanged = if (composer.O(itemScope)) 4 else 2
            dirty = dirty or scopeChanged
        }

        // When t returns false, H is called and renderChoice is skipped for this call.
        if (!composer.t(dirty and 1,
                (dirty and 19) != 18)) {
            composer.H()
            return
        }

        // Only itemScope's bits (mask 14) are passed on, together with the fixed 24576.
        DishChoicesKt.renderChoice(
            itemScope,
            dishChoice,
            priceFormat,
            selectionCallbacks,
            stateMap,
            composer,
            dirty and 14 or 24576,
        )
    }
}
