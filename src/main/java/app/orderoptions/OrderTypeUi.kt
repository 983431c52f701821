/*
 * Turns a delivery or pickup rule into the pieces of an order-option row: a fee or readiness
 * subtitle with its 12sp style, an icon, and a description line, plus a plain check for
 * free-delivery eligibility. Each composable first branches on whether the rule is a
 * DeliveryRulesItem (then on its Asap, Future or Pool type) or a PickupRule, and the shared
 * deliveryFeeLabel handles Asap and selected Future rules. A closed restaurant overrides the icon
 * and the description, and the order-share or pay-the-bill flag disables icons and switches the
 * pickup wording. The functions share no state, so callers may call them in any order.
 */
package app.orderoptions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import app.restaurant.ordering.isDefault
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.AvailableFutureDatesAndTimesItem
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType
import com.alvora.tbapp.features.restaurants.models.DeliveryRulesItem
import com.alvora.tbapp.features.restaurants.models.PickupRule
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import delivery.rules.DeliveryRuleUtils
import norsara.com.core.collections.isNotNullOrEmpty
import java.text.DecimalFormat
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * Returns the delivery fee label a [Pair] of render-ready text and its typography style.
 */
@Composable
internal fun deliveryFeeLabel(
    orderTypeRuleItem: DeliveryRulesItem,
): Pair<AnnotatedString, TextStyle> {
    // The formatter is remembered so that recompositions reuse one instance. The "₪#.##" pattern
    // keeps at most two decimals and drops trailing zeros, so 12.5 prints as "₪12.5" and 10.0
    // prints as "₪10".
    val decimalFormat by remember {
        mutableStateOf(DecimalFormat("₪#.##"))
    }
    // The first case that matches wins, and the discount case is tested before the zero-fee case.
    // A fee of 0 with a pre-discount fee of 15 therefore yields the price title followed by "₪0 ",
    // not the free text.
    val orderTypeSubtitle = when {
        // Discounted fees get a trailing space after the amount, which the plain-price case below
        // does not add.
        orderTypeRuleItem.deliveryFeeBeforeDiscount > 0 -> {
            buildAnnotatedString {
                append(stringResource(id = R.string.page_restaurant_delivery_price_title))
                append(" ")
                append(decimalFormat.format(orderTypeRuleItem.deliveryFee))
                append(" ")
            }
        }
        // The free text applies only when nothing was discounted. It compares the Double fee
        // exactly with 0.00.
        orderTypeRuleItem.deliveryFee == 0.00 -> {
            AnnotatedString(stringResource(id = R.string.page_restaurant_delivery_free))
        }
        else -> {
            buildAnnotatedString {
                append(stringResource(id = R.string.page_restaurant_delivery_price_title))
                append(" ")
                append(decimalFormat.format(orderTypeRuleItem.deliveryFee))
            }
        }

    }
    // Future or currently active rules are Active when free or discounted and Default otherwise.
    // Rules that are neither future nor active now end up Inactive.
    val color = when {
        DeliveryRuleUtils.isFutureRule(orderTypeRuleItem) || orderTypeRuleItem.isActiveNow -> {
            when {
                orderTypeRuleItem.deliveryFee == 0.00 || orderTypeRuleItem.deliveryFeeBeforeDiscount > 0 -> {
                    ColorTokens.Active
                }
                else -> {
                    ColorTokens.Default
                }

            }
        }
        orderTypeRuleItem.isActiveNow || DeliveryRuleUtils.isFutureRule(orderTypeRuleItem) -> {
            ColorTokens.Default
        }
        else -> {
            ColorTokens.Inactive
        }
    }
    // Bold marks the same free-or-discounted condition that drives the Active colour, and all
    // other fees use regular weight. Both styles are 12sp.
    val style = if (orderTypeRuleItem.deliveryFee == 0.00 || orderTypeRuleItem.deliveryFeeBeforeDiscount > 0) {
        boldTextStyleDefaults(color = color, fontSize = 12.sp)
    } else {
        regularTextStyle(color = color, fontSize = 12.sp)
    }
    return when {
        else -> {
            orderTypeSubtitle to style
        }
    }
}

/**
 * Returns the order-type subtitle a [Pair] of render-ready text and its typography style for the
 * given delivery or pickup rule and current delivery mode.
 *
 * @param orderTypeRuleItem The concrete rule item being rendered.
 * @param currentDeliveryWay The currently selected delivery mode, or null if none is active.
 */
@Composable
internal fun orderTypeSubtitle(
    orderTypeRuleItem: DeliveryRuleBase,
    currentDeliveryWay: OrderTime?,
    hidePickupTitle: Boolean,
): Pair<AnnotatedString, TextStyle> {
    // Pickup rules and any other DeliveryRuleBase subtype are handled after the DeliveryRulesItem
    // branch. Every path returns a pair, using empty text where nothing should show.
    return when (orderTypeRuleItem) {
        is DeliveryRulesItem -> {
            when (orderTypeRuleItem.type) {
                // ASAP rules always show the fee label, whatever the current delivery way.
                DeliveryRuleType.Asap -> {
                    deliveryFeeLabel(orderTypeRuleItem = orderTypeRuleItem)
                }
                // A future rule shows its fee only once the user has chosen a future time. Before
                // that it gets empty text in the Default regular style.
                DeliveryRuleType.Future -> {
                    if (currentDeliveryWay is OrderTime.Future) {
                        deliveryFeeLabel(orderTypeRuleItem = orderTypeRuleItem)
                    } else {
                        val orderTypeSubtitle = buildAnnotatedString {
                            append("")
                        }
                        orderTypeSubtitle to regularTextStyle(color = ColorTokens.Default, fontSize = 12.sp)
                    }
                }
                // Pool rules always read as free, in bold, and only their colour reflects whether
                // the rule is active now.
                DeliveryRuleType.Pool -> {
                    val color = if (orderTypeRuleItem.isActiveNow) ColorTokens.Active else ColorTokens.Inactive
                    AnnotatedString(stringResource(id = R.string.page_restaurant_delivery_free)) to
                        boldTextStyleDefaults(color = color, fontSize = 12.sp)
                }
            }
        }
        is PickupRule -> {
            // When the pickup title is hidden, the text is empty and the style is a bare
            // TextStyle() rather than the 12sp style.
            if (hidePickupTitle) {
                val orderTypeSubtitle = buildAnnotatedString {
                    append("")
                }
                orderTypeSubtitle to TextStyle()
            } else {
                val orderTypeSubtitle = when {
                    orderTypeRuleItem.isActiveNow -> {
                        when {
                            // A positive pickup time is passed as a string into the ready-time
                            // text. Zero or a negative time falls back to the generic ready-time
                            // text.
                            orderTypeRuleItem.timeToPickupInMinutes > 0 -> {
                                stringResource(
                                    R.string.order_options_pickup_order_ready_time,
                                    orderTypeRuleItem.timeToPickupInMinutes.toString()
                                )
                            }
                            else -> {
                                stringResource(id = R.string.order_options_pickup_order_default_time)
                            }
                        }
                    }
                    else -> ""
                }
                buildAnnotatedString {
                    append(orderTypeSubtitle)
                } to regularTextStyle(color = ColorTokens.Default, fontSize = 12.sp)
            }
        }
        else -> {
            // Rule types other than DeliveryRulesItem and PickupRule get an empty subtitle with a
            // default style.
            val orderTypeSubtitle = buildAnnotatedString {
                append("")
            }
            orderTypeSubtitle to TextStyle()
        }
    }
}

/**
 * Returns the icon matching the rule and enabled state.
 */
@Composable
internal fun orderTypeIcon(
    orderTypeRuleItem: DeliveryRuleBase,
    isRestaurantClosed: Boolean,
    isOrderShareOrPayTheBill: Boolean,
): Painter {
    // A closed restaurant shows the closed icon for every rule type, before any rule-specific
    // check.
    return when {
        isRestaurantClosed -> {
            painterResource(id = R.drawable.ic_light_closed)
        }
        else -> {
            when (orderTypeRuleItem) {
                is DeliveryRulesItem -> {
                    when (orderTypeRuleItem.type) {
                        DeliveryRuleType.Asap -> {
                            // The ASAP icon is enabled only when the rule is active now and the
                            // order is not a share or pay-the-bill order.
                            if (orderTypeRuleItem.isActiveNow && !isOrderShareOrPayTheBill) {
                                painterResource(id = R.drawable.ic_order_option_asap)
                            } else {
                                painterResource(id = R.drawable.ic_order_option_asap_disabled)
                            }
                        }
                        DeliveryRuleType.Future -> {
                            // Future rules ignore isActiveNow here, so only the share or
                            // pay-the-bill flag switches them to the disabled icon.
                            if (!isOrderShareOrPayTheBill) {
                                painterResource(id = R.drawable.ic_order_option_preorder)
                            } else {
                                painterResource(id = R.drawable.ic_order_option_preorder_disabled)
                            }
                        }
                        DeliveryRuleType.Pool -> {
                            // Pool rules reuse the preorder icons but are gated on isActiveNow
                            // like ASAP rules.
                            if (orderTypeRuleItem.isActiveNow && !isOrderShareOrPayTheBill) {
                                painterResource(id = R.drawable.ic_order_option_preorder)
                            } else {
                                painterResource(id = R.drawable.ic_order_option_preorder_disabled)
                            }
                        }
                    }
                }
                else -> {
                    // Every rule that is not a DeliveryRulesItem, including PickupRule, falls
                    // through to the pickup icons.
                    if (orderTypeRuleItem.isActiveNow && !isOrderShareOrPayTheBill) {
                        painterResource(id = R.drawable.ic_order_type_pickup)
                    } else {
                        painterResource(id = R.drawable.ic_order_option_pickup_disabled)
                    }
                }
            }
        }
    }
}

/**
 * Returns the human readable description.
 */
@Composable
internal fun orderTypeDescription(
    orderTypeRuleItem: DeliveryRuleBase,
    restaurant: RestaurantData,
    currentDeliveryWay: OrderTime?,
    futureFormatedDates: List<AvailableFutureDatesAndTimesItem>?,
    isOrderSharePayTheBill: Boolean,
    isFurtherMultiDelivery: Boolean,
    isRestaurantClosed: Boolean,
): String {
    // The description is a plain String. The closed-restaurant text takes precedence over every
    // rule type.
    val description = when {
        isRestaurantClosed -> {
            stringResource(id = R.string.order_options_close_for_orders)
        }
        else -> {
            when (orderTypeRuleItem) {
                is DeliveryRulesItem -> {
                    when (orderTypeRuleItem.type) {
                        DeliveryRuleType.Asap -> {
                            when {
                                // The ASAP estimate is a range ending at the restaurant's delivery
                                // time and starting ten minutes earlier, so 40 gives "30-40".
                                // Without a positive time, the wording has no time.
                                restaurant.deliveryTimeInMinutes > 0 -> {
                                    stringResource(
                                        R.string.order_options_delivery_asap,
                                        "${restaurant.deliveryTimeInMinutes - 10}-${restaurant.deliveryTimeInMinutes}"
                                    )
                                }
                                else -> {
                                    stringResource(id = R.string.order_options_delivery_asap_without_time)
                                }
                            }
                        }
                        DeliveryRuleType.Future -> {
                            // Once a future slot is selected, its own date and time range are
                            // shown: only the range during a further multi-delivery, otherwise
                            // "date, range".
                            if (currentDeliveryWay is OrderTime.Future) {
                                when {
                                    isFurtherMultiDelivery -> {
                                        currentDeliveryWay.timeRange.value
                                    }
                                    else -> {
                                        "${currentDeliveryWay.date.value}, ${currentDeliveryWay.timeRange.value}"
                                    }
                                }
                            } else {
                                when {
                                    // With no slot selected, the text is derived from the first
                                    // available future date, or falls back to the generic future
                                    // title when the list is null, empty or its first date is
                                    // blank.
                                    futureFormatedDates.isNotNullOrEmpty() -> {
                                        val firstDate = futureFormatedDates.first().date
                                        if (firstDate != null && firstDate.isNotEmpty()) {
                                            // The first date must be in dd/MM/yyyy form, because
                                            // Joda's parseDateTime throws IllegalArgumentException
                                            // on text it cannot parse.
                                            val uiDateTime = DateTimeFormat.forPattern("dd/MM/yyyy")
                                                .parseDateTime(futureFormatedDates.firstOrNull()?.date ?: "")
                                            // When the parsed value satisfies isDefault, the first
                                            // key of that entry's timesMap is shown instead of a
                                            // date, or an empty string if the map is empty.
                                            if (uiDateTime.isDefault) {
                                                val time = futureFormatedDates.first().timesMap.keys.firstOrNull().orEmpty()
                                                stringResource(R.string.order_options_future_subtitle_delivery_from, time)
                                            } else {
                                                // Tomorrow is computed from the device's current
                                                // local date and compared by calendar day only,
                                                // ignoring the parsed time of day.
                                                val today = LocalDate()
                                                val tomorrow = today.plusDays(1)
                                                val isTomorrow =
                                                    tomorrow.compareTo(LocalDate(uiDateTime)) == 0
                                                // For tomorrow the pre-formatted label of the entry
                                                // is used. Any other day prints only its day and
                                                // month.
                                                if (isTomorrow) {
                                                    stringResource(
                                                        R.string.order_options_future_subtitle_delivery_from,
                                                        futureFormatedDates.first().formatedDate
                                                    )
                                                } else {
                                                    stringResource(
                                                        R.string.order_options_future_subtitle_delivery_from,
                                                        DateTimeFormat.forPattern("dd/MM")
                                                            .print(uiDateTime)
                                                    )
                                                }
                                            }
                                        } else {
                                            stringResource(id = R.string.order_options_future_title)
                                        }
                                    }
                                    else -> {
                                        stringResource(id = R.string.order_options_future_title)
                                    }
                                }
                            }
                        }
                        DeliveryRuleType.Pool -> {
                            // Pool: show the delivery window "HH:mm-HH:mm"
                            val pooledTime = restaurant.getPooledDeliveryTime()
                            // The pooled time must be in HH:mm form for parseLocalTime. The window
                            // closes 30 minutes later, and LocalTime wraps past midnight, so
                            // "23:45" gives "23:45-00:15".
                            val startTime = DateTimeFormat.forPattern("HH:mm")
                                .parseLocalTime(pooledTime)
                            val endTime = startTime.plusMinutes(30)
                            val pooledWindow = "${DateTimeFormat.forPattern("HH:mm").print(startTime)}-" +
                                DateTimeFormat.forPattern("HH:mm").print(endTime)
                            stringResource(R.string.order_options_pooled_delivery, pooledWindow)
                        }
                    }
                }
                is PickupRule -> {
                    when {
                        // During order-share or pay-the-bill, pickup shows readiness wording that
                        // mirrors the pickup subtitle: minutes when positive, the generic text
                        // when not, and empty when inactive. Otherwise it shows the plain pickup
                        // title.
                        isOrderSharePayTheBill -> {
                            when {
                                orderTypeRuleItem.isActiveNow -> {
                                    when {
                                        orderTypeRuleItem.timeToPickupInMinutes > 0 -> {
                                            stringResource(
                                                R.string.order_options_pickup_order_ready_time,
                                                orderTypeRuleItem.timeToPickupInMinutes.toString()
                                            )
                                        }
                                        else -> {
                                            stringResource(id = R.string.order_options_pickup_order_default_time)
                                        }
                                    }
                                }
                                else -> ""
                            }
                        }
                        else -> {
                            stringResource(id = R.string.order_options_pickup_title)
                        }
                    }
                }
                else -> {
                    ""
                }
            }
        }
    }
    // Rule types other than DeliveryRulesItem and PickupRule return an empty description.
    return description
}

/**
 * Returns whether the given rule (and, for future rules, the selected time) makes the user
 * eligible for free delivery, given the rule's active state and multi-delivery status.
 */
internal fun isFreeDeliveryEligible(
    orderTypeRuleItem: DeliveryRuleBase,
    currentDeliveryWay: OrderTime?,
    isActiveNow: Boolean,
    isMultiDelivery: Boolean = false,
): Boolean {
    // Only DeliveryRulesItem rules can qualify. A fee of exactly 0.00 or any positive pre-discount
    // fee counts as free or discounted, and both branches use the isActiveNow argument rather than
    // the rule's own field. A future rule also needs a non-null delivery way. ASAP and Pool rules
    // must not be multi-delivery, so a free active ASAP rule with isMultiDelivery true returns
    // false.
    return orderTypeRuleItem is DeliveryRulesItem &&
        (DeliveryRuleUtils.isFutureRule(orderTypeRuleItem).let { isFutureRule ->
            isFutureRule &&
                currentDeliveryWay != null &&
                (orderTypeRuleItem.deliveryFee == 0.00 || (orderTypeRuleItem.deliveryFeeBeforeDiscount) > 0) &&
                isActiveNow
        } ||
            DeliveryRuleUtils.isFutureRule(orderTypeRuleItem).not().let { isAsapOrPool ->
                isAsapOrPool &&
                    (orderTypeRuleItem.deliveryFee == 0.00 || orderTypeRuleItem.deliveryFeeBeforeDiscount > 0) &&
                    isActiveNow &&
                    isMultiDelivery.not()
            })
}
