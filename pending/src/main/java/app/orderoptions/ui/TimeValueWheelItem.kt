/*
 * Draws one row of the time wheel. Its label is timesValues[index] of the item that indexState
 * selects in timesState's list, so the rows change when indexState moves. The row at the picker's
 * current index gets ColorTokens.Primary at 18.sp, and the rest get ColorTokens.Secondary at
 * 12.sp. Each label goes start-aligned, with its style, to yj_2.b.
 */
package app.orderoptions.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ralvolor.boldTextStyleDefaults
import app.lambdas.yj_2
import app.groceries.ui.ColorTokens
import app.ui.widgets.WheelPickerScope
import app.ui.widgets.WheelPickerState

class TimeValueWheelItem(
    private val pickerState: WheelPickerState,
    private val indexState: MutableIntState,
    private val timesState: MutableState<List<FutureWheelPickerItem>>
) : Function4<WheelPickerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: WheelPickerScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // If the index bits 0x30 are still unset, the caller did not say whether index changed;
        // composer.changed fills in 32 or 16 so that shouldExecute can decide whether to skip.
        if ((changed and 0x30) == 0) {
            changed =
                changed or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute(
                (changed and 0x91) != 0x90, changed and 1
            )
        ) {
            if (this.pickerState.currentIndexState.intValue == index) {
                composer.startReplaceGroup(556555414)
                // With indexState 1 and index 2, this reads timesState[1].timesValues[2].
                // indexState must be a valid position in the list and index a valid position in
                // that item's timesValues, or get throws IndexOutOfBoundsException.
                val timeValue = this.timesState.value
                    .get(this.indexState.intValue)
                    .timesValues.get(index)

                val bold = boldTextStyleDefaults(
                    0,
                    12,
                    ColorTokens.Primary,
                    18.sp
                )

                yj_2.b(
                    timeValue, null, 0L, 0L, null, 0L, null, TextAlign.Start,
                    0L, 0, false, 0, 0, null, bold, composer, 0, 0, 130046
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(556913557)
                val timeValue = this.timesState.value
                    .get(this.indexState.intValue)
                    .timesValues.get(index)
                val regular = boldTextStyleDefaults(
                    0,
                    12,
                    ColorTokens.Secondary,
                    12.sp
                )
                yj_2.b(
                    timeValue, null, 0L, 0L, null, 0L, null, TextAlign.Start,
                    0L, 0, false, 0, 0, null, regular, composer, 0, 0, 130046
                )
                composer.endReplaceGroup()
                return
            }
        } else {
            composer.skipToGroupEnd()
            return
        }
    }
}
