/*
 * Adds one lazy item per dish in the response. A null response or a null dish list yields zero
 * items.
 */
package app.reorder.ui

import com.alvora.tbapp.features.reorder.models.ReorderResponse
import androidx.compose.foundation.lazy.LazyListScope
import java.text.DecimalFormat
import androidx.compose.runtime.internal.composableLambdaInstance

class DishListContent(
    val reorderResponse: ReorderResponse?,
    val priceFormat: DecimalFormat
) : (LazyListScope) -> Unit {
    
    override fun invoke(lazyList: LazyListScope) {
        val dishes = reorderResponse?.dishList ?: emptyList()
        
        // The arguments are count, key, contentType and item content: there is no key, contentType
        // is DishItemLookup, and each row is drawn by DishItemContent.
        lazyList.items(
            dishes.size,
            null,
            DishItemLookup(dishes),
            DishItemContent(dishes, priceFormat, reorderResponse) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit
        )
    }
}
