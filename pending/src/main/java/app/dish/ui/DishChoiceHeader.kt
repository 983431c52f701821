package app.dish.ui

import android.content.Context
import androidx.compose.runtime.Composer
import com.alvora.tbapp.features.dish.models.DishChoice
import ui.lazy.list.f_2
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Header item that forwards to DishChoiceUiKt.DishChoiceHeader with the fixed flags 48.
 */
class DishChoiceHeader(
    val context: Context,
    val stateHolder: SnapshotStateMap<Int?, Int>,
    val dishChoice: DishChoice,
) : Function4<f_2, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: f_2,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {

        // Uses the 0x81 mask against 128, not 0x11 against 16.
        if (!composer.t(changed and 1,
                (changed and 0x81) != 128)) {
            composer.H()
            return
        }

        DishChoiceUiKt.DishChoiceHeader(
            context,
            stateHolder,
            dishChoice,
            composer,
            48,
        )
    }
}
