package app.reorder.ui

import androidx.compose.runtime.Composer
import app.ui.compose2.ThemeColors
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDish
import app.lambdas.a8_2
import java.text.DecimalFormat

class DishItemContent2(
    val dishes: List<OrderHistoryDish>,
    val format: DecimalFormat,
    val details: OrderHistoryDetails
) : (i0.f_2, Int, Composer, Int) -> Unit {
    override fun invoke(lazyItem: i0.f_2, index: Int, composer: Composer, changed: Int) {
        var flags = changed
        // Only computed when the caller left these bits unset: 4 if lazyItem changed, otherwise 2.
        if ((changed and 6) == 0) {
            flags = changed or if (composer.O(lazyItem)) 4 else 2
        }
        // The same applies for index in bits 0x30: 32 if changed, otherwise 16.
        if ((changed and 0x30) == 0) {
            flags = flags or if (composer.e(index)) 32 else 16
        }
        if (composer.t(flags and 1, (flags and 0x93) != 146)) {
            // For example, with 3 dishes, indices 0 and 1 get a divider and index 2 does not.
            val dish = dishes[index]
            composer.P(1555662217)
            DishRow(
                dish,
                format,
                composer,
                0
            )
            // Divider between dishes, not after the last one.
            if (index < details.dishList.size - 1) {
                composer.P(1555947540)
                a8_2.a(null, 1f, ThemeColors.divider, composer, 432, 1)
                composer.J()
            } else {
                composer.P(1556168663)
                composer.J()
            }
            composer.J()
        } else {
            composer.H()
        }
    }
}
