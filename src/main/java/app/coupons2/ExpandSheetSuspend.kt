/*
 * Wraps the sheet state's suspending show() as a function object taking a CoroutineScope; invoking
 * it suspends until show() returns.
 */
package app.coupons2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class ExpandSheetSuspend(
    private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        sheetState.show()
    }
}
