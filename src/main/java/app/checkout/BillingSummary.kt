/*
 * Renders an order's billing breakdown with Jetpack Compose. renderBillingSummary picks the total,
 * coupon, delivery-discount and delivery-charge lines out of the list and draws every other
 * nonzero line through renderBillingLine. It then draws a divider, the total, and a savings
 * disclaimer when the summed discounts are nonzero. renderBillingLine maps each line's type code
 * to a caption, font and colour, and may show the rule-discount price and a logo before a delivery
 * amount. Both functions use shekelFormat and receive the same deliveryRule,
 * isRestaurantOwnDelivery and deliveryRuleDiscount, so those values must describe the same order
 * as the lines.
 */
@file:JvmName("BillingSummary")

package app.checkout

import ralvolor.boldTextStyle
import ralvolor.regularTextStyle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.DeliveryRulesItem
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType

import app.restaurant.menu.OrderingState
import delivery.rules.DeliveryRuleBase
import app.checkout.shouldShowDeliveryRemark
import app.groceries.ui.DisclaimerBackgroundColor
import app.groceries.ui.DisclaimerTextColor
import app.groceries.ui.DiscountTextColor
import app.groceries.ui.DividerColor
import app.groceries.ui.PrimaryTextColor
import app.groceries.ui.SecondaryTextColor
import app.ui.testing.testTagRoot
import app.ui.testing.withTestTag

import java.text.DecimalFormat
import kotlin.math.abs

val shekelFormat = DecimalFormat("₪#.##")

/**
 * Draws one billing line as a full-width row with its caption at the start and its formatted
 * amount at the end; a type code that matches no branch gets an empty caption and an empty test
 * tag.
 */
@Composable
fun renderBillingLine(
    billingLine: BillingLine,
    orderingState: OrderingState?,
    deliveryRule: DeliveryRuleBase?,
    isRestaurantOwnDelivery: Boolean,
    deliveryRuleDiscount: Double) {
    // True only for a delivery-charge line when a positive rule discount exists and differs from
    // the line amount; e.g. amount 15.0 with deliveryRuleDiscount 10.0 gives true, so 10.0 is
    // shown small before a bold 15.0, while equal values give false.
    val hasDeliveryRuleDiscounted =
        billingLine.type == BillingLineType.DELIVERY_CHARGE.code && deliveryRuleDiscount > 0 && billingLine.amount != deliveryRuleDiscount;
    val priceFormat = shekelFormat

    // The caption is chosen by comparing the line's type code against each BillingLineType code in
    // turn, and the first match wins.
    val text = when {
        billingLine.type == BillingLineType.TIP.code -> {
            stringResource(R.string.view_order_summary_tip, )
        }
        billingLine.type == BillingLineType.SUB_TOTAL.code -> {
            stringResource(R.string.view_order_summary_items_sub_total)
        }
        billingLine.type == BillingLineType.TAX.code -> {
            stringResource(R.string.view_order_summary_tax)
        }
        billingLine.type == BillingLineType.DELIVERY_CHARGE.code -> {
            var charge = StringBuilder()
            charge.append(stringResource(R.string.view_order_summary_delivery))
            // The delivery caption gets a parenthesised remark only while ordering is in progress
            // and shouldShowDeliveryRemark accepts the restaurant; otherwise it is the plain
            // delivery string.
            if (orderingState is OrderingState.OrderingInProgress &&
                shouldShowDeliveryRemark(orderingState.restaurant)
            ) {
                val distance = orderingState.restaurant.let {
                    // For restaurants with isScoober set, the remark is the distance from the
                    // user: values above 1000 are divided by 1000 and printed with one decimal and
                    // the kilometre unit (1500 gives "1.5"), while 1000 or less is truncated to a
                    // whole number with the metre unit (850.7 gives "850").
                    if (it.isScoober) {
                        val restaurantDistance = it.distanceFromUser
                        if (restaurantDistance > 1000)
                            DecimalFormat("#.#").format(restaurantDistance / 1000) + " " + stringResource(
                                R.string.page_restaurant_list_restaurant_distance_tag_kilometers_unit
                            )
                        else
                            restaurantDistance.toInt()
                                .toString() + " " + stringResource(R.string.page_restaurant_list_restaurant_distance_tag_meters_unit)
                    } else
                        when (it.businessType) {
                            BusinessType.RESTAURANT -> {
                                stringResource(
                                    R.string.page_checkout_own_delivery_restaurant_delivery_fee_remarks,
                                )
                            }
                            else -> stringResource(
                                R.string.page_checkout_own_delivery_restaurant_delivery_fee_remarks_groceries
                            )
                        }
                }
                charge.append(" ($distance)")
            }
            charge.toString()
        }
        // Coupon lines show the caption carried on the line itself rather than a string resource.
        billingLine.type == BillingLineType.DISCOUNT_COUPON.code -> {
            billingLine.caption
        }
        billingLine.type == BillingLineType.TOTAL_TO_CHARGE.code -> {
            stringResource(R.string.view_order_summary_total)
        }
        billingLine.type == BillingLineType.DELIVERY_DISCOUNT.code -> {
            // Uses the detailed caption only when the rule is a DeliveryRulesItem with a positive
            // minimumOrderForDeliveryFeeDiscount, giving "<fee after discount> <above-minimum
            // title> <discounted title> <minimum>", e.g. "₪5 … ₪80"; a null rule or any other rule
            // falls back to the generic delivery-discount string.
            var textDiscount: String? = null
            deliveryRule?.let {
                if (it is DeliveryRulesItem) {
                    val isValidForDiscount =
                        it.minimumOrderForDeliveryFeeDiscount > 0
                    if (isValidForDiscount) {
                        textDiscount = priceFormat.format(it.deliveryFeeAfterDiscount) +
                                " " +
                                stringResource(R.string.page_restaurant_above_minimum_order_delivery_price_title) +
                                " " +
                                stringResource(R.string.page_restaurant_discounted_delivery_price_title) +
                                " " +
                                priceFormat.format(it.minimumOrderForDeliveryFeeDiscount)
                    }
                }
            }
            textDiscount ?: stringResource(R.string.view_order_summary_delivery_discount)
        }
        else -> ""
    }

    // Only the total line uses the bold font for its caption; every other type uses the regular
    // font.
    val textStyle = when {
        billingLine.type == BillingLineType.TOTAL_TO_CHARGE.code -> {
            FontFamily(Font(R.font.takeaway_sans_bold))
        }
        else -> FontFamily(Font(R.font.takeaway_sans_regular))
    }
    // Coupon lines are the only ones whose caption and regular-style amount use the discount
    // colour.
    val textColor = when {
        billingLine.type == BillingLineType.DISCOUNT_COUPON.code -> {
            DiscountTextColor
        }
        else -> PrimaryTextColor
    }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(
            text = text,
            style = TextStyle(
                color = textColor,
                fontSize = 14.sp,
                fontFamily = textStyle,
                textAlign = TextAlign.Start
            )
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Delivery charges affected by the rule first show deliveryRuleDiscount in smaller
            // secondary text, followed by the logo when the restaurant does its own delivery.
            if (hasDeliveryRuleDiscounted) {
                Text(
                    text = priceFormat.format(deliveryRuleDiscount),
                    style = regularTextStyle(color = SecondaryTextColor, fontSize = 12.sp)
                )
                if (isRestaurantOwnDelivery)
                    Image(
                        painter = painterResource(R.drawable.ic_10bis_logo),
                        contentDescription = "image description",
                        modifier = Modifier.size(11.dp),
                        contentScale = ContentScale.None
                    )
            }
            val billingLineTextColor =  when {
                hasDeliveryRuleDiscounted -> DiscountTextColor
                else -> PrimaryTextColor
            }
            // Picks the test tag for the amount by type code; coupon and delivery-discount lines
            // share one tag, and unmatched types get an empty tag.
            val amountTag = when (billingLine.type) {
                BillingLineType.TIP.code -> "orderSummeryTipAmountTag"
                BillingLineType.TOTAL_TO_CHARGE.code -> "orderSummeryTotalAmountTag"
                BillingLineType.DELIVERY_CHARGE.code -> "orderSummeryDeliveryChargeAmountTag"
                BillingLineType.DISCOUNT_COUPON.code,
                BillingLineType.DELIVERY_DISCOUNT.code -> "orderSummeryDiscountCouponAmountTag"
                BillingLineType.TAX.code -> "orderSummeryTaxAmountTag"
                BillingLineType.DELIVERY_DISCOUNT.code -> "orderSummeryDeliveryDiscountAmountTag"
                else -> ""
            }
            // The amount is bold for the total line and for rule-discounted delivery charges: the
            // total is drawn in the primary colour, a rule-discounted charge in the discount
            // colour, and all other lines in regular style with the caption's colour.
            Text(
                text = priceFormat.format(billingLine.amount),
                modifier = Modifier.withTestTag(amountTag),
                style = if (!hasDeliveryRuleDiscounted && billingLine.type != BillingLineType.TOTAL_TO_CHARGE.code)
                    regularTextStyle(color = textColor, fontSize = 14.sp, textAlign = TextAlign.End)
                else
                    boldTextStyle(color = billingLineTextColor, fontSize = 14.sp, textAlign = TextAlign.End)
            )
        }
    }
}

/**
 * Draws the whole summary card: a title, the itemised lines, a divider, the total, and an optional
 * savings banner below the padded content.
 */
@Composable
fun renderBillingSummary(
    modifier: Modifier,
    orderBillingLines: List<BillingLine>,
    orderingState: OrderingState?,
    deliveryRule: DeliveryRuleBase?,
    isRestaurantOwnDelivery: Boolean,
    deliveryRuleDiscount: Double) {
    // Each lookup takes the first line of its type, so later duplicates are left out of these sums
    // but are still drawn in the itemised list.
    val totalBillingLine =
        orderBillingLines.firstOrNull { it.type == BillingLineType.TOTAL_TO_CHARGE.code }
    val coupon =
        orderBillingLines.firstOrNull { it.type == BillingLineType.DISCOUNT_COUPON.code }
    val couponDiscount = coupon?.amount ?: 0.0
    val deliveryDiscount =
        orderBillingLines.firstOrNull { it.type == BillingLineType.DELIVERY_DISCOUNT.code }?.amount ?: 0.0
    // Total saved amount shown in the discount disclaimer
    val billingSum = couponDiscount + deliveryDiscount + (run {
        // The rule part adds the delivery-charge amount minus deliveryRuleDiscount, but only when
        // that discount is positive and a delivery-charge line exists; e.g. a coupon amount of
        // -10.0, no delivery-discount line, and a charge of 15.0 with a rule discount of 20.0 give
        // -10.0 + (15.0 - 20.0) = -15.0.
        if (deliveryRuleDiscount > 0)
            orderBillingLines.firstOrNull { it.type == BillingLineType.DELIVERY_CHARGE.code }?.let {
                it.amount - deliveryRuleDiscount
            }
        else
            null
    } ?: 0.0)

    // testTagRoot is applied on the outer column, which holds both the padded summary and the
    // full-width disclaimer row.
    Column(modifier = modifier
        .fillMaxWidth()
        .testTagRoot()) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top)
        ) {
            Text(text = stringResource(R.string.view_order_summery_title),
                modifier = Modifier.withTestTag("summeryTitleTag"),
                style = TextStyle(
                    color = Color(0xFF0A3847),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.takeaway_sans_bold)),
                    textAlign = TextAlign.Start,
                    lineHeight = 18.sp
                ))
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                horizontalAlignment = Alignment.End
            ) {
                // Draws every line in list order except the total and any line whose amount is
                // exactly 0.0; the total is drawn separately below the divider.
                orderBillingLines.filterNot{
                    it.type == BillingLineType.TOTAL_TO_CHARGE.code ||
                        it.amount == 0.0}.forEach {
                        renderBillingLine(
                            it, orderingState,
                            deliveryRule,
                            isRestaurantOwnDelivery,
                            deliveryRuleDiscount)
                    }
            }
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = DividerColor
            )
            // The total is drawn only if the list contains one, with a null ordering state so no
            // delivery remark can be built for it.
            totalBillingLine?.let {
                renderBillingLine(it, null,
                    deliveryRule,
                    isRestaurantOwnDelivery,
                    deliveryRuleDiscount)
            }
        }
        // The banner appears only when billingSum is nonzero; abs lets a negative sum such as
        // -15.0 still show the banner and prints it as ₪15.
        if (abs(billingSum) > 0)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = DisclaimerBackgroundColor, shape = RectangleShape),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_offer),
                    contentDescription = "image description",
                    modifier = Modifier.padding(start = 16.dp),
                    contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(PrimaryTextColor)
                )
                Text(
                    text = stringResource(R.string.view_order_summary_discount_disclaimer, shekelFormat.format(abs(billingSum))),
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .withTestTag("summeryDiscountDisclaimerTag"),
                    style = TextStyle(
                        color = DisclaimerTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(R.font.takeaway_sans_regular)),
                        textAlign = TextAlign.Start,
                        lineHeight = 20.sp
                    )
                )
            }
    }
}
