package app.reorder.ui

import androidx.compose.runtime.r_2
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDish
import com.alvora.tbapp.features.reorder.models.ReorderResponse
import app.lambdas.a8_2
import ui.lazy.list.f_2
import java.text.DecimalFormat

class DishItemContent(
    val dishes: List<OrderHistoryDish>,
    val priceFormat: DecimalFormat,
    val reorderResponse: ReorderResponse?
) : (f_2, Int, r_2, Int) -> Unit {
    
    override fun invoke(
        item: f_2,
        compose: Int, 
        composer: r_2,
        composerScope: Int
    ) {
        var flags = composerScope
        
        // Bits 6 carry the item state and bits 48 the index state; each is filled in only when it
        // is clear.
        if ((composerScope and 6) == 0) {
            flags = flags or if (composer.O(item)) 4 else 2
        }
        if ((composerScope and 48) == 0) {
            flags = flags or if (composer.e(compose)) 32 else 16
        }
        
        // The argument is false only when the masked bits equal 146: bits 2, 16 and 128 set and
        // bit 0 clear.
        if (composer.t(flags and 1, (flags and 147) != 146)) {
            val dish = dishes.get(compose)
            
            composer.P(1463792509)
            
            ReorderComponents.dishItem(
                dish,
                priceFormat,
                composer,
                0
            )
            
            // This counts reorderResponse's list, not dishes; a null response gives 0, so no
            // divider is drawn. For example, 3 dishes get dividers after indexes 0 and 1 only.
            val dishCount = reorderResponse?.dishList?.size ?: 0
            
            // Divider between dishes, not after the last one
            if (compose < dishCount - 1) {
                composer.P(1464014902)
                
                a8_2.a(
                    null,
                    1f,
                    ColorTokens.dividerColor,
                    composer,
                    432,
                    1
                )
                
                composer.J()
            } else {
                composer.P(1464154805)
                composer.J()
            }
            
            composer.J()
        } else {
            composer.H()
        }
    }
}
