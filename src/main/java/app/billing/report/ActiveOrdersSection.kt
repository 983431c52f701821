/*
 * Builds the active-orders card of the billing report. ActiveOrderList draws a title, then one
 * ActiveOrderItem row per order, with dividers between them. Each row shows four parts: a
 * delivery-method icon, a weighted column with the restaurant name and order date, the arrival
 * block from ActiveOrderArrivalContent forced to left-to-right, and a trailing arrow. Tapping a
 * row hands that order to callbacks.onOrderClick. Nothing is remembered between compositions;
 * every value comes from the list and callbacks passed in.
 */
package app.billing.report

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.billing.models.UserActiveOrder
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle
import palette.Palette
import app.billing.report2.ReportCallbacks
import app.billing.report2.getRouteIcon as deliveryMethodIconRes
import app.groceries.ui.ColorTokens

/**
 * Draws one tappable order row. Its four children are measured left to right, and the middle
 * column takes whatever width the other three leave.
 */
@Composable
fun ActiveOrderItem(
    userActiveOrder: UserActiveOrder,
    callbacks: ReportCallbacks
) {
    // padding comes before clickable in the chain, so the 16dp top and bottom margins lie outside
    // the touch and ripple area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp)
            .clickable { callbacks.onOrderClick(userActiveOrder) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon resource is looked up from the order's delivery method through getRouteIcon.
        // The tint replaces the drawable's own colours with the primary text colour. The null
        // content description keeps the icon out of accessibility output.
        Image(
            painter = painterResource(id = deliveryMethodIconRes(userActiveOrder.deliveryMethod)),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(ColorTokens.textPrimary),
        )

        // weight(1f) makes this column fill the width left after the icon, arrival block and arrow
        // are measured. A long restaurant name therefore ends in an ellipsis instead of pushing
        // the arrival time off the row.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = userActiveOrder.restaurantName,
                modifier = Modifier.padding(end = 16.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = boldTextStyle(
                    color = ColorTokens.textPrimary,
                    fontSize = 14.sp
                )
            )

            // The date string comes from the order model's createDisplayDate applied to
            // orderTimeMillis. No maxLines is set, so a long date can wrap onto a second line.
            Text(
                text = userActiveOrder.createDisplayDate(userActiveOrder.orderTimeMillis),
                modifier = Modifier.padding(top = 8.dp),
                textAlign = TextAlign.Start,
                style = regularTextStyle(
                    color = ColorTokens.textPrimary,
                    fontSize = 14.sp
                )
            )
        }

        // The arrival time is always laid out left-to-right, also in RTL locales.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            ActiveOrderArrivalContent(userActiveOrder)
        }

        // The trailing arrow is decorative only. The click is handled by the whole row, not by
        // this image.
        Image(
            painter = painterResource(id = R.drawable.ic_baseline_keyboard_arrow_right_24),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically)
                .size(20.dp),
            colorFilter = ColorFilter.tint(ColorTokens.textPrimary),
        )
    }
}

/**
 * Draws the white active-orders card below an 8dp gap. An empty list still shows the title and the
 * 16dp spacer, with no rows under them.
 */
@Composable
fun ActiveOrderList(
    activeOrders: List<UserActiveOrder>,
    callbacks: ReportCallbacks
) {
    Box(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.page_billing_report_active_orders_title),
                textAlign = TextAlign.Start,
                style = boldTextStyle(
                    color = ColorTokens.textPrimary,
                    fontSize = 18.sp
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Rows appear in list order; the index is used only to decide where dividers go.
            activeOrders.forEachIndexed { index, order ->
                ActiveOrderItem(
                    userActiveOrder = order,
                    callbacks = callbacks
                )

                // Dividers go only between rows. With three orders, indices 0 and 1 get a divider
                // after them; index 2 does not, because 2 < 2 is false.
                if (index < activeOrders.size - 1) {
                    HorizontalDivider(thickness = 1.dp, color = Palette.divider)
                }
            }
        }
    }
}
