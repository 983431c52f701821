/*
 * Chooses the rate-order button's label text from the submitted flag and the order's review
 * fields, then draws it bold at 14sp.
 */
package app.reorder.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import ralvolor.boldTextStyleDefaults
import theme.AppColors
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.RateOrderButtonLabel(isSubmitted: Boolean, orderDetails: OrderHistoryDetails) {
    val text = 
        if (isSubmitted)
            // When submitted, a reviewId of 0 gives the add label; otherwise disabled editing
            // gives the show label, and anything else gives update.
            if (orderDetails.reviewId == 0)
                stringResource(id = R.string.page_order_reorder_add_rate_order)
            else if (orderDetails.isEditReviewDisabled)
                stringResource(id = R.string.page_order_reorder_show_rate_order)
            else stringResource(id = R.string.page_order_reorder_update_rate_order)
        else {
            // When not submitted, only reviewExist decides, so reviewId and isEditReviewDisabled
            // are ignored here.
            if (orderDetails.reviewExist)
                stringResource(id = R.string.page_order_reorder_update_rate_order)
            else stringResource(id = R.string.page_order_reorder_add_rate_order)
        }
    // Text is white when submitted and uses the outlined button colour otherwise.
    Text(
       text,
        style = boldTextStyleDefaults(
            color = if (isSubmitted) Color.White else AppColors.outlinedButtonText,
            fontSize = 14.sp,
        )
    )
}
