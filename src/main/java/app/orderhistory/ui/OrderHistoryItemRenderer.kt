/*
 * Draws one order-history row followed by a thin inset divider, except after the final row.
 * Tapping the row sets the passed loading flag to true and stores the tapped order in the shared
 * selection state, which the caller watches to decide what to show.
 */
package app.orderhistory.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails

@Composable
internal fun OrderHistoryItemRenderer(
    index: Int,
    details: List<OrderHistoryDetails>,
    context: Context,
    isLoading: MutableState<Boolean>,
    selectedDetails: MutableState<OrderHistoryDetails?>,
    orderHistory: MutableState<List<OrderHistoryDetails>>,
) {
    // Throws IndexOutOfBoundsException when index is outside details, so callers pass only indices
    // below details.size.
    val order = details[index]
    OrderHistoryItem(
        orderHistoryDetails = order,
        context = context,
        onItemClicked = {
            isLoading.value = true
            selectedDetails.value = it
        }
    )
    // No divider after the last item
    if (index < orderHistory.value.size - 1) {
        // With three orders, indices 0 and 1 draw this divider and index 2 does not.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = ColorTokens.blackOpacity008,
        )
    }
}
