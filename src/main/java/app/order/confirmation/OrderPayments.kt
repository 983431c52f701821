/*
 * Renders the payments card on the order confirmation page. paymentList draws a white, padded
 * column with a bold title and hands each payment to paymentItem. paymentItem lays out an icon, a
 * label and a formatted amount in one row. The same DecimalFormat is passed down to every row, so
 * all amounts share one number format.
 */
package app.order.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle
import norsara.com.core.collections.isNotNullOrEmpty
import orderitems.PaymentItem
import app.groceries.ui.ColorTokens
import java.text.DecimalFormat

/**
 * Payment Row.
 */
@Composable
fun paymentItem(
    orderPaymentItem: PaymentItem,
    formatter: DecimalFormat,
    ) {
    // Vertical centering keeps the 24dp icon and both texts on one midline.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // kind goes to painterResource, so it must be a drawable resource id; the null
        // contentDescription marks the icon as decorative.
        Image(
            painter = painterResource(orderPaymentItem.kind),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.width(8.dp))

        // weight(1f) gives the label all leftover width, which pushes the amount to the row's end.
        Text(orderPaymentItem.label, modifier = Modifier.weight(1f), style = regularTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp))
        // DecimalFormat.format throws IllegalArgumentException if text is not a number.
        Text(formatter.format(orderPaymentItem.text), style = regularTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp))
    }
}

/**
 * Payments card with a title and a row per payment.
 */
@Composable
fun paymentList(payments: List<PaymentItem>, formatter: DecimalFormat) {
    // Nothing is drawn, not even the title, unless payments passes isNotNullOrEmpty.
    if (payments.isNotNullOrEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth().background(Color.White, RectangleShape).padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Text(stringResource(R.string.page_order_confirmation_order_payments_title), style = boldTextStyleDefaults(color = ColorTokens.textPrimary, fontSize = 18.sp))

            Spacer(modifier = Modifier.height(16.dp))

            payments.forEach { orderPaymentItem ->
                paymentItem(orderPaymentItem = orderPaymentItem, formatter = formatter)
            }
        }
    }
}
