/*
 * Draws one row of a date wheel picker. For the given index it reads formattedDate from
 * itemsState's list and passes it, end-aligned and with a text style, to yj_2.b. The row matching
 * the picker's current index gets ColorTokens.Primary at 18.sp; every other row gets
 * ColorTokens.Secondary at 12.sp. Because it implements Function4 with a Composer argument, the
 * picker calls it as composable item content, passing its scope, the index and the change flags.
 */
package app.orderoptions.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ralvolor.boldTextStyleDefaults
import app.lambdas.yj_2
import app.groceries.ui.ColorTokens
import app.ui.widgets.WheelPickerScope
import app.ui.widgets.WheelPickerState

class DateWheelItem(
    private val pickerState: WheelPickerState,
    private val itemsState: MutableState<List<FutureWheelPickerItem>>
) : Function4<WheelPickerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: WheelPickerScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // When the caller left the index bits (0x30) unset, the composer is asked whether index
        // changed, and 32 (changed) or 16 (unchanged) is recorded for the skip test below.
        if ((changed and 0x30) == 0) {
            changed =
                changed or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute(
                (changed and 0x91) != 0x90, changed and 1
            )
        ) {
            // Reading currentIndexState during composition makes this row recompose when the
            // selection moves. index must be below the size of itemsState's list, or get throws.
            if (this.pickerState.currentIndexState.intValue == index) {
                composer.startReplaceGroup(-972831103)
                val formattedDate = this.itemsState.value.get(index).formattedDate
                val bold1: TextStyle = boldTextStyleDefaults(
                    0,
                    12,
                    ColorTokens.Primary,
                    18.sp
                )

                yj_2.b(
                    formattedDate, null, 0L, 0L, null, 0L, null, TextAlign.End,
                    0L, 0, false, 0, 0, null, bold1, composer, 0, 0, 130046
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-972507680)
                val formattedDate = this.itemsState.value.get(index).formattedDate
                val regular = boldTextStyleDefaults(
                    0,
                    12,
                    ColorTokens.Secondary,
                    12.sp
                )

                yj_2.b(
                    formattedDate, null, 0L, 0L, null, 0L, null, TextAlign.End,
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
