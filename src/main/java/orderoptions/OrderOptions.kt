/*
 * The composable picks one delivery or pickup rule and renders it as a single clickable row. The
 * icon, the description and the fee all come from the orderoptions helpers, which get that rule. A
 * temporary closed reason on the restaurant switches the icon and description to their closed
 * form. When no rule can be found, nothing is drawn.
 */
package orderoptions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import app.orderoptions.orderTypeDescription
import app.orderoptions.orderTypeIcon
import app.orderoptions.orderTypeSubtitle
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import delivery.rules.DeliveryRuleUtils
import ralvolor.boldTextStyleDefaults

/**
 * The menu's order-type row: the rule's icon, its time (the chosen future time, else the rule's own) and its fee.
 * Without a given rule it is the route's rule that fits [time] (the future rule for a future time). A tap runs [onItemClicked].
 */
@Composable
fun showOrderOptions(
    restaurantData: RestaurantData,
    time: OrderTime?,
    deliveryRule: DeliveryRuleBase?,
    isDelivery: Boolean,
    onItemClicked: () -> Unit,
) {
    // An explicit rule wins. For delivery, the first rule whose future flag matches the time is
    // taken, and a null or non-Future time matches the non-future rules. For example, a Future
    // time with rules [non-future, future] picks the second. With no match, the first rule is
    // used.
    val rule = deliveryRule ?: if (isDelivery) {
        restaurantData.deliveryRules.firstOrNull { DeliveryRuleUtils.isFutureRule(it) == (time is OrderTime.Future) }
            ?: restaurantData.deliveryRules.firstOrNull()
    } else restaurantData.pickupRule
    // No rule (no delivery rules, or no pickup rule) means no row at all.
    rule ?: return
    // Any non-empty closed reason counts as closed.
    val isClosed = restaurantData.tempClosedReason.isNotEmpty()
    // Padding comes after clickable, so the touch area includes the vertical padding.
    Row(Modifier.fillMaxWidth().clickable { onItemClicked() }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(orderTypeIcon(rule, isClosed, false), null)
        Spacer(Modifier.width(8.dp))
        // The weight gives the description the leftover width, which keeps the fee at the row's
        // end.
        Text(
            orderTypeDescription(rule, restaurantData, time, restaurantData.availableFutureDatesAndTimes, false, false, isClosed),
            Modifier.weight(1f),
            style = boldTextStyleDefaults(color = ColorTokens.primaryText, fontSize = 14.sp),
        )
        // The fee helper returns both the fee text and the style to draw it in.
        val (fee, feeStyle) = orderTypeSubtitle(rule, time, true)
        Text(fee, style = feeStyle)
    }
}
