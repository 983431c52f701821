/*
 * Composable pieces for a restaurant row and its pooled-order strip: delivery-fee tags, rating,
 * delivery time, distance and minimum-order messages. Several pieces begin with TagSeparatorIcon,
 * some always and some only when a flag is set, followed by an icon or logo and a single 14sp
 * text. PoolOrderSummary and PoolMinimumMessage read fields of a PoolOrder to choose colours,
 * images and message strings. PoolMinimumMessage passes its result to PoolInfoText, which shows
 * the separator only for non-empty text. No state is kept; every value is derived again from the
 * arguments on each composition.
 */
package app.compose.lambdas2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.TagSeparatorIcon
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.PoolOrder
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle
import androidx.compose.ui.draw.scale
import textformat.Annotator
import textresources.quantityText
import java.text.DecimalFormat

/**
 * Shows a label, the discounted fee and the struck-through standard fee together in one
 * single-line Text, formatted with the caller's DecimalFormat. When showSelectTag is true, a 12dp
 * logo image comes before the text.
 */
@Composable
fun AlvoRaDiscountedDeliveryFeeRow(
    shekelFormat: DecimalFormat,
    standardPrice: Double,
    discountedPrice: Double,
    showSelectTag: Boolean,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        TagSeparatorIcon()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            if (showSelectTag) {
                Image(
                    painter = painterResource(id = R.drawable.ic_10bis_logo),
                    modifier = Modifier.size(12.dp),
                    contentDescription = null
                )
            }
            Text(
                text = buildAnnotatedString {
                    // The label, the discounted price and the standard price are joined by single
                    // spaces. For example, with a "0.00" pattern, discountedPrice 5.0 and
                    // standardPrice 12.5 give "<label> 5.00 12.50".
                    append(stringResource(id = R.string.page_restaurant_list_restaurant_discounted_delivery_fee))
                    append(" ")
                    append(shekelFormat.format(discountedPrice))
                    append(" ")
                    // Only the standard price gets this span, so it alone is drawn at 12sp in the
                    // regular font with a line through it. The rest keeps the bold 14sp accent
                    // style set on the Text.
                    withStyle(
                        SpanStyle(
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.takeaway_sans_regular)),
                            textDecoration = TextDecoration.LineThrough
                        )
                    ) {
                        append(shekelFormat.format(standardPrice))
                    }
                },
                maxLines = 1,
                style = boldTextStyle(
                    ColorTokens.accent,
                    14.sp
                ),
            )
        }
    }
}

/**
 * Same layout as the discounted-fee row, but the inner row is drawn as a rounded tag with a
 * background and 4dp horizontal padding. Its text is a fixed string resource rather than prices.
 */
@Composable
fun AlvoRaFreeDeliveryTag(
    showSelectTag: Boolean,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        TagSeparatorIcon()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(ColorTokens.tagBackground, RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            if (showSelectTag) {
                Image(
                    painter = painterResource(id = R.drawable.ic_10bis_logo),
                    modifier = Modifier.size(12.dp),
                    contentDescription = null,
                )
            }
            Text(
                text = stringResource(id = R.string.page_restaurant_list_restaurant_free_delivery_tag),
                maxLines = 1,
                style = boldTextStyle(
                    ColorTokens.accent,
                    14.sp
                ),
            )
        }
    }
}

/**
 * The separator is drawn only when accentRating is true, so a rating shown first in a line can
 * omit it. The value is printed with Double.toString without rounding: 4.0 shows as "4.0" and 4.25
 * as "4.25".
 */
@Composable
fun RatingRow(
    rating: Double,
    accentRating: Boolean,
    ratingTextColor: Color = ColorTokens.primaryText,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (accentRating) {
            TagSeparatorIcon()
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_star_rating),
            modifier = Modifier.size(14.dp),
            tint = ColorTokens.accent,
            contentDescription = null
        )
        Spacer(Modifier.width(2.dp))
        Text(
            text = rating.toString(),
            modifier = Modifier.padding(vertical = 2.dp),
            style = regularTextStyle(ratingTextColor, 14.sp)
        )
    }
}

/**
 * Always starts with a separator, then a 16dp icon and the caller's text limited to one line.
 */
@Composable
fun DeliveryTimeText(text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        TagSeparatorIcon()
        Image(
            painter = painterResource(id = R.drawable.ic_delivery_time),
            modifier = Modifier.size(16.dp),
            contentDescription = null,
        )
        Spacer(Modifier.width(2.dp))
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 2.dp),
            maxLines = 1,
            style = regularTextStyle(ColorTokens.primaryText, 14.sp)
        )
    }
}

/**
 * Draws a full-width tinted strip. It holds an optional progress image, a message assembled from
 * the PoolOrder flags and sums, and an optional order count with a person icon. The text colour
 * and the strip tint both switch on passedPoolMinimum.
 */
@Composable
internal fun PoolOrderSummary(
    modifier: Modifier,
    poolOrder: PoolOrder,
) {
    val context = LocalContext.current
    // "0.##" drops trailing zeros, so 12.5 formats as "12.5" and 12.0 as "12". It is used for the
    // amount still missing.
    val roundedAmountFormat =
        DecimalFormat(context.getString(R.string.new_shekel_sign) + "0.##")
    // "0.00" always keeps two decimals, so 12.0 formats as "12.00". It is used for the minimum
    // order amount.
    val standardAmountFormat =
        DecimalFormat(context.getString(R.string.new_shekel_sign) + "0.00")
    // This needs a positive poolSum as well as the flag. With isOverPoolMin true but poolSum 0,
    // the strip keeps the default tint and dark text.
    val passedPoolMinimum = poolOrder.isOverPoolMin && poolOrder.poolSum > 0
    val poolSummaryBackgroundColor =
        if (passedPoolMinimum) ColorTokens.poolPassedStrip else ColorTokens.poolStrip
    val poolSummaryTextStyle =
        if (passedPoolMinimum) {
            regularTextStyle(Color.White, 14.sp)
        } else {
            regularTextStyle(ColorTokens.primaryText, 14.sp)
        }

    // The strip drawable is stretched to the box bounds with FillBounds and tinted per state;
    // scale(1f) leaves the size unchanged.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .paint(
                painter = painterResource(id = R.drawable.ic_dynamic_strip),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(poolSummaryBackgroundColor)
            )
            .scale(1f),
        contentAlignment = Alignment.TopCenter
    ) {
        val amountUntilReachMinimum =
            poolOrder.remainingSumToMinimumOrder
        // Share of the minimum order that is still missing, in percent
        val percentageToFillMinimum =
            ((amountUntilReachMinimum * 100f) / poolOrder.minimumOrderForPooled).toInt()
        // A value of 1–25 selects ic_progress_75 and 26–50 selects ic_progress_50. Anything else,
        // including 0, negatives and above 50, falls to ic_progress_25; for example, 60 missing of
        // 100 gives 60 and the 25 image.
        val progressBarImagePainter = when {
            percentageToFillMinimum in 1..25 -> R.drawable.ic_progress_75
            percentageToFillMinimum in 26..50 -> R.drawable.ic_progress_50
            else -> R.drawable.ic_progress_25
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // The image appears only below the pooled minimum and while something has already
            // reduced the remaining sum; when remaining equals the minimum, no image is drawn.
            if (!poolOrder.isOverPoolMin &&
                amountUntilReachMinimum < poolOrder.minimumOrderForPooled
            ) {
                Image(
                    painter = painterResource(progressBarImagePainter),
                    contentDescription = null
                )
                Spacer(Modifier.width(4.dp))
            }
            // The four checks are independent ifs, not a when. With isOverPoolMin false, poolSum 0
            // and remaining below the minimum, both the missing-amount text and the minimum text
            // are appended in that order.
            val infoText = buildString {
                if (poolOrder.isOverPoolMin && poolOrder.poolSum > 0) {
                    append(
                        stringResource(R.string.page_restaurant_pooled_passed_minimum_carousel)
                    )
                }
                if (poolOrder.remainingSumToMinimumOrder < poolOrder.minimumOrderForPooled &&
                    !poolOrder.isOverPoolMin
                ) {
                    append(
                        stringResource(
                            id = R.string.page_restaurant_pooled_missing_for_minimum,
                            roundedAmountFormat.format(poolOrder.remainingSumToMinimumOrder)
                        )
                    )
                    // The trailing space separates this text from a following minimum text or
                    // bullet.
                    append(" ")
                }
                if (poolOrder.isOverPoolMin && poolOrder.poolSum == 0.0) {
                    append(stringResource(R.string.page_restaurant_order_no_minimum))
                }
                if (!poolOrder.isOverPoolMin && poolOrder.poolSum == 0.0) {
                    append(
                        stringResource(
                            id = R.string.page_restaurant_pooled_order_minimum,
                            standardAmountFormat.format(poolOrder.minimumOrderForPooled)
                        )
                    )
                }
                // The bullet is appended only when the order count below will also be drawn, so
                // the two stay in step.
                if (poolOrder.estimatedNumberOfOrdersSubmitted > 0) {
                    append(" • ")
                }
            }
            Text(
                text = Annotator.annotate(infoText),
                style = poolSummaryTextStyle
            )
            // The icon choice uses isOverPoolMin alone, not passedPoolMinimum, so a zero poolSum
            // over the minimum still gets the person icon.
            if (poolOrder.estimatedNumberOfOrdersSubmitted > 0) {
                Image(
                    painter = painterResource(
                        if (poolOrder.isOverPoolMin) R.drawable.person
                        else R.drawable.ic_user_filed_charcoal
                    ),
                    contentDescription = null,
                )
                Spacer(Modifier.width(2.dp))
                // The count text is chosen from a plurals resource through quantityText, using the
                // estimated number of orders.
                Text(
                    text = buildAnnotatedString {
                        append(
                            quantityText(
                                context,
                                R.plurals.page_restaurant_pooled_num_of_orders,
                                poolOrder.estimatedNumberOfOrdersSubmitted
                            )
                        )
                    },
                    style = poolSummaryTextStyle
                )
            }
        }
    }
}

/**
 * Text is produced only when poolSum is exactly 0: "no minimum" when over the pool minimum,
 * otherwise the minimum formatted with two decimals. In every other case the message is empty and
 * PoolInfoText is told not to draw its separator.
 */
@Composable
fun PoolMinimumMessage(poolOrder: PoolOrder) {
    val context = LocalContext.current
    val formatter =
        DecimalFormat(context.getString(R.string.new_shekel_sign) + "0.00")
    val minimumMessage = when {
        poolOrder.isOverPoolMin && poolOrder.poolSum == 0.0 -> stringResource(
            R.string.page_restaurant_order_no_minimum
        )

        !poolOrder.isOverPoolMin && poolOrder.poolSum == 0.0 ->
            stringResource(
                R.string.page_restaurant_pooled_order_minimum,
                formatter.format(poolOrder.minimumOrderForPooled)
            )

        else -> ""
    }

    PoolInfoText(
        text = minimumMessage,
        accentInfoText = minimumMessage.isNotEmpty()
    )
}

/**
 * The separator is drawn only when accentInfoText is true. The text is cut to one line with an
 * ellipsis, and an empty string still yields an empty Text with padding.
 */
@Composable
fun PoolInfoText(
    text: String,
    accentInfoText: Boolean,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (accentInfoText) {
            TagSeparatorIcon()
        }
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 2.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = regularTextStyle(ColorTokens.primaryText, 14.sp)
        )
    }
}

/**
 * Always starts with a separator, then a 15dp distance icon and the caller's text limited to one
 * line.
 */
@Composable
fun DistanceText(text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        TagSeparatorIcon()
        Image(
            painter = painterResource(id = R.drawable.ic_distance),
            modifier = Modifier.size(15.dp),
            contentDescription = null,
        )
        Spacer(Modifier.width(2.dp))
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 2.dp),
            maxLines = 1,
            style = regularTextStyle(ColorTokens.primaryText, 14.sp)
        )
    }
}
