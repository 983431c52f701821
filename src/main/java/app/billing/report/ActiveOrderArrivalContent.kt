/*
 * Renders the arrival block of one active order: a one-line bold heading chosen by the order's
 * pool flag, with the order's arrival time text 8dp below it. ActiveOrderItem calls it inside a
 * left-to-right layout override.
 */
package app.billing.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.billing.models.UserActiveOrder
import ralvolor.boldTextStyle
import app.groceries.ui.ColorTokens

@Composable
fun ActiveOrderArrivalContent(userActiveOrder: UserActiveOrder) {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Pool orders get the pool heading. Every other order falls back to the future-order
        // heading, so there is no third case.
        val arrivalTimeTitle = if (userActiveOrder.isPoolOrder) {
            stringResource(R.string.page_billing_report_pool_active_order)
        } else {
            stringResource(R.string.page_billing_report_future_active_order)
        }

        Text(
            text = arrivalTimeTitle,
            maxLines = 1,
            style = boldTextStyle(
                color = ColorTokens.textPrimary,
                fontSize = 14.sp
            )
        )
        // The arrival time is shown exactly as the model formats it. maxLines = 1 with the default
        // overflow cuts off longer text instead of wrapping it.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = userActiveOrder.orderArrivalTime,
            maxLines = 1,
            style = boldTextStyle(
                color = ColorTokens.textPrimary,
                fontSize = 14.sp
            )
        )
    }
}
