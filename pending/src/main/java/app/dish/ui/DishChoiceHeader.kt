package app.dish.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import com.alvora.tbapp.features.dish.models.DishChoice
import ui.lazy.list.f_2
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Header item that renders the DishChoiceHeader composable for its context, map and choice.
 */
class DishChoiceHeader(
    val context: Context,
    val stateHolder: SnapshotStateMap<Int?, Int>,
    val dishChoice: DishChoice,
) : Function4<f_2, Int, Composer, Int, Unit> {
    // The composable takes Int keys; the cast makes this call reach it, not this class's constructor.
    @Suppress("UNCHECKED_CAST")
    private val header: @Composable () -> Unit = {
        DishChoiceHeader(context, stateHolder as SnapshotStateMap<Int, Int>, dishChoice)
    }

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

        (header as ComposableLambda).invoke(composer, 48)
    }
}
