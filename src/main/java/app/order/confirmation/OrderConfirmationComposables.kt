/*
 * Renders two sections of the order-confirmation screen as Compose UI: a voucher block and an
 * order-details block. VoucherDetails fills string resources with the restaurant name and barcode
 * amount, then turns their HTML into plain text. OrderDetailsView converts epoch-second timestamps
 * to Asia/Jerusalem local date-times and chooses a pickup or delivery title. It passes those
 * converted values to the private OrderSummaryRows, which lays out labelled rows with bold values.
 * Taps on the phone number go back out through the onPhoneNumberClicked callback.
 */
package app.order.confirmation

import android.content.Context
import android.text.Html
import android.text.Spanned
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode
import com.alvora.tbapp.features.order.pre.checkout.models.VoucherVendor
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import styles.bodyTextStyle
import ralvolor.clickableModifier as clickableAction
import styles.titleTextStyle
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import app.groceries.ui.ColorTokens

/**
 * Shows the voucher block in this order: a title, a description built from the restaurant and
 * amount, an important-information heading, the user line, and details text chosen by vendor.
 */
@Composable
fun VoucherDetails(barcode: Barcode, userName: User?, restaurantName: String) {

    // The resource is formatted with restaurantName and barcode.amount as its two arguments before
    // parsing. FROM_HTML_MODE_COMPACT separates block elements with single line breaks.
    val voucherDescriptionText: Spanned = Html.fromHtml(
        stringResource(
            R.string.page_order_confirmation_voucher_text,
            restaurantName,
            barcode.amount
        ),
        Html.FROM_HTML_MODE_COMPACT
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.page_order_confirmation_voucher_details_title),
            style = titleTextStyle(color = ColorTokens.textPrimary, fontSize = 18.sp)
        )
        Spacer(Modifier.height(16.dp))
        // Calling toString keeps only the characters of the parsed HTML, so any styling spans the
        // parse produced are not shown.
        Text(
            text = voucherDescriptionText.toString(),
            style = bodyTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp)
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.page_order_confirmation_voucher_details_important_information_text),
            style = titleTextStyle(color = ColorTokens.textPrimary, fontSize = 16.sp)
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.page_order_confirmation_voucher_details_user_name))
                append(" ")
                append(userName.toString())
            },
            style = bodyTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp)
        )
        Spacer(Modifier.height(6.dp))
        // Uses the FREEFIT details resource only when findByName maps barcode.vendor to
        // VoucherVendor.FREEFIT. Any other result uses the generic details text. As with the
        // description, the HTML is reduced to plain text.
        Text(
            text = Html.fromHtml(
                stringResource(
                    if (VoucherVendor.findByName(barcode.vendor) == VoucherVendor.FREEFIT) R.string.page_voucher_info_freefit_details else R.string.page_voucher_info_details
                ),
                Html.FROM_HTML_MODE_COMPACT
            ).toString(),
            style = bodyTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp)
        )
    }
}

/**
 * Shows the pickup or delivery details block: a title that depends on the route, the summary rows,
 * an optional future-order disclaimer, and an optional banner holding deliveryTimeString. When
 * estimatedDeliveryTimeInfo is omitted it defaults to 0.
 */
@Composable
fun OrderDetailsView(
    onPhoneNumberClicked: (String) -> Unit,
    selectedRoute: SelectedRoute,
    restaurantName: String?,
    restaurantPhone: String?,
    showDisclaimer: Boolean,
    orderTime: Long,
    deliveryArrivalTime: Long?,
    estimatedDeliveryTimeInfo: Long = 0L,
    deliveryAddress: String?,
    deliveryNote: String? = null,
    deliveryTimeString: String?,
    showFutureOrderDisclaimer: Boolean = false
) {
    // The context is read during composition so the LaunchedEffect below, which runs outside
    // composition, can resolve string resources through getString.
    val context: Context = LocalContext.current

    // The title starts empty and is set only by the LaunchedEffect, so the first frame draws an
    // empty title before the route title appears.
    var title by remember { mutableStateOf("") }

    // Epoch seconds are shown in Israel local time.
    val orderDateTime by remember(orderTime) {
        // Keyed on orderTime, so the conversion runs again only when the timestamp changes.
        // Instant.ofEpochSecond reads the value as seconds, not milliseconds.
        mutableStateOf(
            Instant.ofEpochSecond(orderTime)
                .atZone(ZoneId.of("Asia/Jerusalem"))
                .toLocalDateTime()
        )
    }

    // A null arrival time stays null, and OrderSummaryRows then shows an empty value. A non-null
    // value is converted the same way as the order time.
    val deliveryArrivalDateTime by remember(deliveryArrivalTime) {
        mutableStateOf(
            deliveryArrivalTime?.let {
                Instant.ofEpochSecond(it)
                    .atZone(ZoneId.of("Asia/Jerusalem"))
                    .toLocalDateTime()
            }
        )
    }

    // Runs again whenever selectedRoute changes. PICKUP selects the pickup title, and every other
    // route selects the delivery title.
    LaunchedEffect(selectedRoute) {
        title = context.getString(
            if (selectedRoute == SelectedRoute.PICKUP) R.string.page_order_confirmation_pickup_details_title
            else R.string.page_order_confirmation_delivery_details_title
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(vertical = 16.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = titleTextStyle(color = ColorTokens.textPrimary, fontSize = 18.sp)
        )
        Spacer(Modifier.height(16.dp))
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // These rows receive LocalDateTime values that are already in Jerusalem time. The
            // lambda forwards the tapped number unchanged.
            OrderSummaryRows(
                onPhoneNumberClicked = { onPhoneNumberClicked(it) },
                restaurantName = restaurantName,
                restaurantPhone = restaurantPhone,
                showDisclaimer = showDisclaimer,
                orderTime = orderDateTime,
                deliveryArrivalTime = deliveryArrivalDateTime,
                estimatedDeliveryTimeInfo = estimatedDeliveryTimeInfo,
                deliveryAddress = deliveryAddress,
                selectedRoute = selectedRoute,
                deliveryNote = deliveryNote
            )
        }
        if (showFutureOrderDisclaimer) {
            Spacer(Modifier.height(12.dp))
            // The resource text is prefixed with an asterisk.
            Text(
                text = "*${stringResource(R.string.dialog_order_options_future_disclaimer)}",
                modifier = Modifier.padding(horizontal = 16.dp),
                style = bodyTextStyle(color = ColorTokens.textPrimary, fontSize = 13.sp)
            )
        }
        // The spacer and banner appear only when the string contains a non-whitespace character.
        // The isNullOrBlank check also smart-casts deliveryTimeString to a non-null String for the
        // Text below.
        if (!deliveryTimeString.isNullOrBlank()) {
            Spacer(Modifier.height(16.dp))
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorTokens.bannerBackground)
            ) {
                Text(
                    text = deliveryTimeString,
                    modifier = Modifier.padding(16.dp),
                    style = bodyTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp)
                )
            }
        }
    }
}

/**
 * Emits its rows directly into the caller's Column, with no container of its own. The rows are
 * restaurant, order time, an optional arrival time, phone, address, and an optional note. Each row
 * is a plain label followed by a styled value.
 */
@Composable
private fun OrderSummaryRows(
    onPhoneNumberClicked: (String) -> Unit,
    restaurantName: String?,
    restaurantPhone: String?,
    showDisclaimer: Boolean,
    orderTime: LocalDateTime,
    deliveryArrivalTime: LocalDateTime?,
    estimatedDeliveryTimeInfo: Long,
    deliveryAddress: String?,
    selectedRoute: SelectedRoute,
    deliveryNote: String?
) {
    // The pattern gives a two-digit day and month, a four-digit year, a comma, then 24-hour hours
    // and minutes. remember keeps the formatter across recompositions.
    val dateTimeFormatter by remember { mutableStateOf(DateTimeFormatter.ofPattern("dd/MM/yyyy, HH:mm")) }
    val dateFormatter by remember { mutableStateOf(DateTimeFormatter.ofPattern("dd/MM/yyyy")) }
    val timeFormatter by remember { mutableStateOf(DateTimeFormatter.ofPattern("HH:mm")) }
    // This is the vertical gap placed after each row.
    val padding = 3.dp

    Text(
        text = buildAnnotatedString {
            append(stringResource(R.string.page_order_confirmation_delivery_restaurant_name))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(restaurantName)
            }
        },
        style = bodyTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp)
    )
    Spacer(Modifier.height(padding))

    Text(
        text = buildAnnotatedString {
            append(stringResource(R.string.page_order_confirmation_order_time))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(orderTime.format(dateTimeFormatter))
            }
        },
        style = bodyTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp)
    )
    Spacer(Modifier.height(padding))

    // The arrival row appears only for DELIVERY when showDisclaimer is false. If the arrival time
    // is null, orEmpty leaves the bold value empty while the label still shows.
    if (!showDisclaimer && selectedRoute == SelectedRoute.DELIVERY) {
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.page_order_confirmation_order_delivery_arrival))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(deliveryArrivalTime?.format(dateTimeFormatter).orEmpty())
                }
            },
            style = bodyTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp)
        )
        Spacer(Modifier.height(padding))
    }

    // The value is drawn in the link colour. The whole row, label included, is clickable.
    Text(
        text = buildAnnotatedString {
            append(stringResource(R.string.page_order_confirmation_restaurant_phone_text))
            withStyle(SpanStyle(color = ColorTokens.link, fontWeight = FontWeight.Bold)) {
                append(restaurantPhone)
            }
        },
        modifier = Modifier.clickableAction { restaurantPhone?.let { onPhoneNumberClicked(it) } },
        style = bodyTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp)
    )
    Spacer(Modifier.height(padding))

    // The same deliveryAddress value gets a restaurant-address label for pickup and a
    // delivery-address label for any other route.
    val addressText = if (selectedRoute == SelectedRoute.PICKUP) {
        stringResource(R.string.page_order_confirmation_pickup_restaurant_address)
    } else {
        stringResource(R.string.page_order_confirmation_delivery_address)
    }

    Text(
        text = buildAnnotatedString {
            append(addressText)
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(deliveryAddress)
            }
        },
        style = bodyTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp)
    )

    // The spacer and note row appear only for a non-empty note. Unlike the other rows, both the
    // label and the note are bold.
    if (!deliveryNote.isNullOrEmpty()) {
        Spacer(Modifier.height(padding))
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.page_order_confirmation_delivery_address_note))
                    append(deliveryNote)
                }
            },
            style = bodyTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp)
        )
    }
}
