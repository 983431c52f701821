/*
 * Builds the restaurant page header in Compose. restaurantPage lays out a column from one
 * RestaurantData: a review rating line, cuisine tags, route-specific delivery or pickup info, an
 * announcement, a kosher disclaimer and, when allowed, the order picker with a delivery-fee
 * discount line. deliveryOrPickupInfo picks content by the selected route and hands delivery to
 * deliveryRuleInfo, which shows either a minimum-order line or a pooled-order badge. Price formats
 * come from the caller, except deliveryFeeText, which builds its own. When the data is null,
 * nothing is drawn.
 */
package restaurant.menu.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ralvolor.boldTextStyleDefaults
import ralvolor.clickableModifier
import ralvolor.regularTextStyle
import delivery.rules.DeliveryRuleBase
import app.errors.ErrorCodes
import norsara.com.core.collections.isNotNullOrEmpty
import localization.quantityString
import orderoptions.showOrderOptions
import app.compose.lambdas2.RatingRow
import restaurantdata.debugDescription
import app.groceries.ui.ColorTokens
import app.ui.testing.withTestTag
import com.alvora.tbapp.R
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType
import com.alvora.tbapp.features.restaurants.models.DeliveryRulesItem
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Draws a 12dp gap, then one bold line that pairs the current delivery fee (or a free-delivery
 * text) with the order minimum that unlocks the discounted fee.
 */
@Composable
fun deliveryFeeText(item: DeliveryRulesItem) {
    val context = LocalContext.current
    val shekelSign = context.getString(R.string.new_shekel_sign)
    // "#.##" drops trailing zeros and keeps at most two decimals, so 10.0 prints as "10", 12.5 as
    // "12.5" and 7.456 as "7.46".
    val format: NumberFormat = DecimalFormat("#.##")
    Spacer(
        modifier = Modifier.height(height = 12.dp)
    )
    Text(
        text = buildAnnotatedString {
            // Only a fee above zero is printed as an amount; a fee of 0.0 or below falls to the
            // free-delivery string.
            when {
                item.deliveryFeeAfterDiscount > 0.0 -> {
                    append(shekelSign + format.format(item.deliveryFeeAfterDiscount))
                    append(" ")
                    append(context.getString(R.string.page_restaurant_above_minimum_order_delivery_price_title))
                }

                else -> {
                    append(context.getString(R.string.order_options_pooled_free_delivery))
                }
            }

            // Both branches lead into the same tail, so the discount title and the minimum amount
            // appear whichever fee text came first.
            append(" ")

            append(context.getString(R.string.page_restaurant_discounted_delivery_price_title))

            append(" ")

            // The shekel sign goes before the number, e.g. a minimum of 50.0 is shown as the sign
            // followed by "50".
            append(shekelSign + format.format(item.minimumOrderForDeliveryFeeDiscount))
        },
        style = boldTextStyleDefaults(
            color = ColorTokens.primaryText,
            fontSize = 14.sp
        )
    )
}

/**
 * Passes its arguments unchanged to showOrderOptions, wrapping the click callback in a new lambda.
 */
@Composable
fun orderPicker(
    restaurantData: RestaurantData,
    time: OrderTime?,
    deliveryRule: DeliveryRuleBase?,
    isDelivery: Boolean,
    onItemClicked: () -> Unit
) {
    showOrderOptions(
        restaurantData = restaurantData,
        time = time,
        deliveryRule = deliveryRule,
        isDelivery = isDelivery,
        onItemClicked = { onItemClicked() }
    )
}


/**
 * Draws route-specific info: the delivery rule details for DELIVERY, the pickup address for
 * PICKUP, and nothing for any other route.
 */
@Composable
fun deliveryOrPickupInfo(context: Context, restaurantData: RestaurantData, deliveryRule: DeliveryRuleBase?, priceFormat: DecimalFormat, poolSumPriceFormat: DecimalFormat) {
    when (restaurantData.selectedRoute) {
        SelectedRoute.DELIVERY -> {
            // The safe cast turns any rule that is not a DeliveryRulesItem into null, and
            // deliveryRuleInfo then returns without drawing anything.
            deliveryRuleInfo(context, restaurantData, deliveryRule as? DeliveryRulesItem,priceFormat ,poolSumPriceFormat)
        }

        SelectedRoute.PICKUP -> {
            // The address is joined after the localized label with one space, e.g. label + " " +
            // "Main St 5".
            Text(
                text = stringResource(id = R.string.page_restaurant_pickup_address) + " " + restaurantData.address,
                style = regularTextStyle(color = ColorTokens.primaryText, fontSize = 14.sp)
            )
        }


        else -> {}
    }
}

/**
 * Renders the whole header column for one restaurant. The order picker block at the end appears
 * only when the remembered flag allows it and the caller has not hidden it.
 */
@Composable
internal fun restaurantPage(
    data: RestaurantData?,
    hideOrderPicker: Boolean,
    deliveryRule: DeliveryRuleBase?,
    time: OrderTime?,
    priceFormat: DecimalFormat,
    poolSumPriceFormat: DecimalFormat,
    isDelivery: Boolean,
    showSpacer: Boolean,
    onReviewsClicked: () -> Unit,
    onItemClicked: () -> Unit,
) {
    // Keyed on data and hideOrderPicker, so the flag is recomputed only when one of them changes.
    // Every condition must hold: the picker is not hidden, data is present, vouchers are off, the
    // id is not in ErrorCodes.codes, the route is not sitting, and the business type is not
    // VOUCHER_CARD.
    val shouldShowMenuOrderPicker = remember(data, hideOrderPicker) {
        mutableStateOf(value = !hideOrderPicker && data != null && !data.isVoucherEnabled && data.id !in ErrorCodes.codes && !data.selectedRoute.isSitting() && data.businessType != BusinessType.VOUCHER_CARD)
    }
    val context = LocalContext.current
    // With null data, the let block is skipped and the composable emits nothing.
    data?.let {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The rating row needs at least 30 reviews: 29 shows nothing here, while 30 shows the
            // stars and a clickable "(30 …)" link.
            if (data.getReviews().reviewCount >= 30) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    RatingRow(data.getReviews().reviewScore, false)
                    Spacer(modifier = Modifier.width(4.dp))
                    // The link text is the count in parentheses followed by the localized reviews
                    // label, e.g. "(42 " + label + ")".
                    Text(
                        text = buildString {
                            append("(")
                            append(data.getReviews().reviewCount)
                            append(" ")
                            append(stringResource(R.string.page_restaurant_reviews_link))
                            append(")")
                        },
                        modifier = Modifier.clickableModifier(onClick = { onReviewsClicked() }),
                        style = regularTextStyle(color = ColorTokens.linkText, fontSize = 14.sp)
                    )
                }
                // This 5dp gap belongs to the rating row, so it disappears together with that row.
                Spacer(modifier = Modifier.height(5.dp))
            }
            // hasTypes checks the unfiltered values. A map holding only blank names still passes,
            // which is why typesStr is also checked below.
            val hasTypes = data.cuisineTypes.values.isNotNullOrEmpty()
            // Non-blank cuisine names joined by ", " (list brackets stripped)
            val typesStr = data.cuisineTypes.values
                .filter { it != null && it.isNotBlank() }
                .toString()
                .run { substring(1, length - 1) }
            // For values ["Pizza", " ", "Sushi"], typesStr is "Pizza, Sushi". If every value is
            // blank, the list prints as "[]" and typesStr becomes "", so the line is skipped.
            if (hasTypes && typesStr.isNotEmpty()) {
                Text(
                    text = buildAnnotatedString {
                        append(typesStr)
                        // The kosher tag is added to the cuisine line only, after a dot in the
                        // separator colour. It is not shown when there are no cuisine names.
                        if (data.isKosher) {
                            withStyle(style = SpanStyle(color = ColorTokens.separator)) { append(" • ") }
                            append(stringResource(R.string.page_restaurant_tags_kosher))
                        }
                    },
                    style = regularTextStyle(color = ColorTokens.primaryText, fontSize = 14.sp)
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
            // Route info always renders, whatever the review and cuisine checks decided.
            deliveryOrPickupInfo(context, it, deliveryRule, priceFormat, poolSumPriceFormat)
            if (it.announcement.isNotEmpty()) {
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = it.announcement,
                    style = boldTextStyleDefaults(
                        color = ColorTokens.primaryText,
                        fontSize = 14.sp
                    )
                )
            }
            // Kosher restaurants get this bold disclaimer in addition to the tag on the cuisine
            // line.
            if (it.isKosher) {
                Spacer(modifier = Modifier.height(5.dp))
                Text(text = stringResource(id = R.string.page_restaurant_kosher_disclaimer_text), style = boldTextStyleDefaults(color = ColorTokens.primaryText, fontSize = 14.sp))
            }
            println("shouldShowMenuOrderPicker - ${shouldShowMenuOrderPicker.value} - ${it.debugDescription()}")
            // Spacing inside this block is fixed: 20dp before the picker, 6dp after it, and an
            // optional 8dp at the end when showSpacer is true.
            if (shouldShowMenuOrderPicker.value) {
                Spacer(modifier = Modifier.height(20.dp))
                    orderPicker(
                        restaurantData = it,
                        time = time,
                        deliveryRule = deliveryRule,
                        isDelivery = isDelivery,
                        onItemClicked = { onItemClicked() }
                    )
                    Spacer(modifier = Modifier.height(height = 6.dp))
                    // The fee line needs a selected DeliveryRulesItem whose discount minimum is
                    // above 0.0; the smart cast from the is-check lets deliveryFeeText receive the
                    // typed rule.
                    if (deliveryRule is DeliveryRulesItem && deliveryRule.minimumOrderForDeliveryFeeDiscount > 0.0 && deliveryRule.isSelected) deliveryFeeText(deliveryRule)
                if (showSpacer) Spacer(modifier = Modifier.height(height = 8.dp))
            }
        }
    }
}

/**
 * Shows the delivery rule summary: a minimum-order line for Asap and Future rules, a pooled-order
 * badge for Pool rules, and nothing for other types.
 */
@Composable
fun deliveryRuleInfo(
    context: Context,
    restaurantData: RestaurantData,
    item: DeliveryRulesItem?,
    priceFormat: DecimalFormat,
    poolSumPriceFormat: DecimalFormat
) {
    // A null rule returns early and draws nothing.
    val deliveryRuleItem = item ?: return
    when (deliveryRuleItem.type) {
        DeliveryRuleType.Asap, DeliveryRuleType.Future -> {
            // A minimum of 0.0 hides the line, so rules with no minimum show nothing at all.
            if (deliveryRuleItem.minimumOrder > 0.0) {
                Text(
                    text = stringResource(id = R.string.page_restaurant_order_minimum, priceFormat.format(deliveryRuleItem.minimumOrder)),
                    modifier = Modifier.withTestTag("minimumOrderAmountTag"),
                    style = regularTextStyle(color = ColorTokens.primaryText, fontSize = 14.sp)
                )
            }
        }
        DeliveryRuleType.Pool -> {
            // Without poolOrder data, the Pool branch returns before drawing. setPooledData is
            // called only after this check, on each composition of this branch.
            val itemPoolData = restaurantData.poolOrder ?: return
            restaurantData.setPooledData()
            // The "reached" look, white text on the reached background, needs both isOverPoolMin
            // and a positive poolSum. Any other combination uses the pending text and background
            // colours.
            val accentStyle = TextStyle(
                fontFamily = FontFamily(Font(R.font.takeaway_sans_regular)),
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                color = if (itemPoolData.isOverPoolMin && itemPoolData.poolSum > 0.0) Color.White else ColorTokens.poolPendingText
            )
            val backgroundColor = if (itemPoolData.isOverPoolMin && itemPoolData.poolSum > 0.0) ColorTokens.poolReachedBackground else ColorTokens.poolPendingBackground
            // Unlike the colours, the person icon depends only on isOverPoolMin, so an
            // over-minimum pool with poolSum 0.0 gets the reached icon on the pending background.
            val imageRes =
                if (itemPoolData.isOverPoolMin) {
                    R.drawable.person
                } else {
                    R.drawable.person_grey
                }
            // The bar shows only while the pool is under its minimum and some amount already
            // counts toward it, e.g. 40 remaining of a 120 minimum.
            val shouldShowProgressBar =
                !itemPoolData.isOverPoolMin && itemPoolData.remainingSumToMinimumOrder < itemPoolData.minimumOrderForPooled
            Row(
                modifier = Modifier
                    .background(color = backgroundColor, shape = RoundedCornerShape(4.dp))
                    .padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (shouldShowProgressBar) {
                    // Share of the pooled minimum that is still missing, in percent
                    val progress = (100 * itemPoolData.remainingSumToMinimumOrder / itemPoolData.minimumOrderForPooled.toFloat()).toInt()
                    // The value is truncated to a whole percent: 30 of 120 gives 25 and
                    // ic_progress_75, 60 of 120 gives 50 and ic_progress_50, and 90 of 120 gives
                    // 75, which falls to ic_progress_25.
                    val idResId = when (progress) {
                        in 1..25 -> R.drawable.ic_progress_75
                        in 26..50 -> R.drawable.ic_progress_50
                        else -> R.drawable.ic_progress_25
                    }
                    Image(painter = painterResource(id = idResId), contentDescription = null)
                    Spacer(modifier = Modifier.width(4.dp))
                }
                // The four text conditions are checked independently, not as one when. An
                // under-minimum pool with poolSum 0.0 and a partial remaining sum gets both the
                // missing-amount text and the pooled-minimum text.
                Text(text = buildAnnotatedString {
                    if (itemPoolData.isOverPoolMin && itemPoolData.poolSum > 0.0) {
                        append(stringResource(id = R.string.page_restaurant_pooled_passed_minimum_carousel))
                    }
                    if (shouldShowProgressBar) {
                        // The missing amount uses poolSumPriceFormat, while the pooled minimum
                        // below uses priceFormat, so the two amounts can print with different
                        // precision.
                        append(stringResource(id = R.string.page_restaurant_pooled_missing_for_minimum, poolSumPriceFormat.format(itemPoolData.remainingSumToMinimumOrder)))
                        append(" ")
                    }
                    if (itemPoolData.isOverPoolMin && itemPoolData.poolSum == 0.0) {
                        append(stringResource(id = R.string.page_restaurant_order_no_minimum))
                    }
                    if (!itemPoolData.isOverPoolMin && itemPoolData.poolSum == 0.0) {
                        append(stringResource(id = R.string.page_restaurant_pooled_order_minimum, priceFormat.format(itemPoolData.minimumOrderForPooled)))
                    }
                    // The " • " separator is added only when the orders count will follow it in
                    // the same row.
                    if (itemPoolData.estimatedNumberOfOrdersSubmitted > 0) {
                        append(" • ")
                    }
                },
                    style = accentStyle
                )
                // The icon and the plural text for the number of submitted orders appear only for
                // a count above zero, and use the same accentStyle as the main text.
                if (itemPoolData.estimatedNumberOfOrdersSubmitted > 0) {
                    Image(painter = painterResource(id = imageRes), contentDescription = null)
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        text = buildAnnotatedString {
                            append(
                                quantityString(
                                    context,
                                    R.plurals.page_restaurant_pooled_num_of_orders,
                                    itemPoolData.estimatedNumberOfOrdersSubmitted
                                )
                            )
                        },
                        style = accentStyle
                    )
                }
            }
        }

        else -> {}
    }
}
