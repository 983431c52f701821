/*
 * Builds the Compose pieces of a restaurant list: a section header, a clickable card wrapper, a
 * per-restaurant list item, a small separator icon, and a plain function that prunes a
 * restaurant's info elements. RestaurantCardListItemUi works out an availability message once,
 * inside a LaunchedEffect, from restaurant.toAvailability(). It writes that message into
 * remembered state, and the state change recomposes the item so that the message appears inside
 * ClickableRestaurantCard. RestaurantListSection takes only plain values and a click callback.
 * filterInfoElements is not composable and never changes its input; it returns a new list that
 * keeps the input's order.
 */
package app.compose.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.list.modules.RestaurantInfoElement
import com.alvora.tbapp.features.restaurants.list.network.HighlightInfo
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.delivery.DeliveryRestaurant
import app.ui.testing.testTagRoot
import app.ui.testing.withTestTag
import buttons.AppButton
import androidx.compose.foundation.clickable
import ralvolor.textStyle
import app.restaurant.menu.OrderTypeState
import app.restaurant.menu.OrderTypeState.FutureOrdersState
import app.restaurant.menu.OrderTypeState.FutureOrdersState.FutureOrdersAvailability as DeliveryIssue
import app.restaurant.menu.toAvailability
import app.theme.ShowAllButtonColor
import app.theme.ShowAllTextColor
import app.theme.TitleTextColor
import java.text.DecimalFormat
import org.joda.time.DateTime
import coil.decode.SvgDecoder

/** Card whose width shrinks to 83% of the screen width when [isCompact] is set. */
@Composable
fun ClickableRestaurantCard(
    isCompact: Boolean,
    onRestaurantClicked: () -> Unit,
    content: @Composable () -> Unit
) {
    // Reads the screen width in dp. For example, on a 400dp screen a compact card is 0.83 × 400 =
    // 332dp wide and a non-compact card is 400dp wide.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    val widthFraction = if (isCompact) .83f * screenWidth else screenWidth
    val shape = RoundedCornerShape(16f.dp)

    Card(
        modifier = Modifier
            .width(widthFraction.dp)
            .clickable { onRestaurantClicked() },
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    )
    {
        content()
    }
}

@Composable
fun RestaurantListSection(
    titleText: String,
    subtitle: String? = null,
    isHighlighted: Boolean = false,
    highlight: HighlightInfo? = null,
    onShowAllClicked: () -> Unit
) {
    val context = LocalContext.current
    // Remembered without a key, so it takes highlight != null only on first composition. A later
    // change of highlight leaves the padding as it was.
    val showFutureOrders = remember { mutableStateOf(highlight != null) }
    // With a highlight the header has 12dp above and nothing below. Without one it has 32dp above
    // and 20dp below.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(
                top = if (showFutureOrders.value) 12.dp else 32.dp,
                bottom = if (showFutureOrders.value) 0.dp else 20.dp
            )
            .testTagRoot()
    ) {
        val title = createRef()
        val subtitleRef = createRef()
        val showAll = createRef()

        // Linking the title to both the parent top and the parent bottom centres it vertically.
        // The icon and the button centre themselves on the title's edges.
        Text(
            text = titleText,
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .withTestTag("resListTitleTag"),
            style = textStyle(color = TitleTextColor, fontSize = 18.sp)
        )

        // Icon loaded from the given image address, placed right after the title
        if (subtitle != null) {
            // SvgDecoder.Factory lets Coil decode SVG data. The 16dp icon is vertically centred on
            // the title and sits 5dp after its end. A null content description marks it as
            // decorative.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(subtitle)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .constrainAs(subtitleRef) {
                        top.linkTo(title.top)
                        bottom.linkTo(title.bottom)
                        start.linkTo(title.end, margin = 5.dp)
                    }
            )
        }

        // The show-all button is only composed for highlighted sections. It is pinned to the
        // parent's end and shares the title's vertical centre.
        if (isHighlighted) {
            AppButton(
                modifier = Modifier.constrainAs(showAll) {
                    end.linkTo(parent.end)
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                }
                    .height(30.dp)
                    .wrapContentWidth(),
                text = buildAnnotatedString {
                    append(stringResource(R.string.page_restaurant_show_all))
                },
                backgroundColor = ShowAllButtonColor,
                contentColor = ShowAllTextColor,
                onClick = { onShowAllClicked() }
            )
        }
    }
}

@Composable
fun RestaurantCardListItemUi(
    restaurant: Restaurant,
    isOpen: Boolean,
    isFavorite: Boolean = false,
    name: String? = null,
    context: Context,
    modifier: Modifier,
    isSelected: Boolean = false,
    isPromoted: Boolean = false,
    isClosed: Boolean,
    hasDelivery: Boolean,
    hasPickup: Boolean,
    onRestaurantClicked: (Restaurant) -> Unit
) {

    val isRestaurantScoober = !(restaurant !is DeliveryRestaurant || !restaurant.scoober) && hasPickup

    val pooledDetails = restaurant.metadata.infoElements
        .filterIsInstance<RestaurantInfoElement.PooledDetails>()
        .firstOrNull()
    val hasPool = remember {
        val numberOfOrdersSubmitted = pooledDetails?.poolOrder?.estimatedNumberOfOrdersSubmitted ?: 0
        mutableStateOf(numberOfOrdersSubmitted > 0)
    }

    val priceFormatter = DecimalFormat("₪##.##")

    val distanceFormatter = DecimalFormat("0.00")

    // Availability text written by the effect below. It stays empty until the effect assigns it,
    // or for good if no branch sets it.
    val futureOrders = remember {
        mutableStateOf("")
    }

    // Drawable id chosen by the effect for future-order states; null while none has been chosen.
    val futureImage = remember {
        mutableStateOf<Int?>(null)
    }

    // Selected cards never run the effect, so their text stays empty. LaunchedEffect(Unit) runs
    // once each time it enters composition. It does not run again when restaurant or the flags
    // change on recomposition.
    if (!isSelected) {
        // Resolves the availability text and icon shown on the card
        LaunchedEffect(Unit) {
            val availability = restaurant.toAvailability()

            when (availability) {
                is OrderTypeState.OpenOrders -> {
                    // For open restaurants, text is only set when a begin time is present and
                    // delivery is offered. Otherwise futureOrders keeps its empty value.
                    if (restaurant.futureOrderBeginTime.length > 0 && hasDelivery) {
                        futureImage.value = R.drawable.ic_delivery_time_white
                        val sameDayText =
                            context.getString(R.string.page_restaurant_list_open_for_same_day_future_orders)
                        val futureOrderBeginTime: String? = restaurant.futureOrderBeginTime
                        // Keeps only the digits of the begin time and reads them as a timestamp
                        val beginTime = if (futureOrderBeginTime != null) {
                            // Every run of non-digits is removed, so "a12b34" becomes 1234. A
                            // value with no digits at all leaves an empty string, and toLong then
                            // throws NumberFormatException.
                            Regex("\\D+").replace(futureOrderBeginTime, "").toLong()
                        } else {
                            -1L
                        }
                        // Joins the same-day text and the start time with a bullet. DateTime(long)
                        // reads the number as epoch milliseconds in the default time zone, and
                        // "HH:mm" renders it as a 24-hour time.
                        futureOrders.value = sameDayText + " • " + context.getString(
                            R.string.page_restaurant_list_future_delivery_start_time,
                            DateTime(beginTime).toString("HH:mm")
                        )
                    }
                }

                else -> {
                    // Used as an expression, so it must cover every unavailable case. A new case
                    // will not compile until it is handled here.
                    val text = when (availability) {
                        is OrderTypeState.OpenOrders -> return@LaunchedEffect

                        is FutureOrdersState.FutureOrdersOnly -> {
                            // Future-orders-only is the one unavailable state that also picks an
                            // icon.
                            futureImage.value = R.drawable.ic_open_for_future_orders
                            context.getString(R.string.page_restaurant_list_open_for_future_orders)
                        }

                        FutureOrdersState.FutureOrdersNone ->
                            context.getString(R.string.page_restaurant_delivery_unavailable)

                        is DeliveryIssue -> {
                            // Only delivery restaurants get a message specific to the issue, in
                            // several cases split by the scoober flag. Any other restaurant type
                            // gets the pickup-closed text, whatever the issue is.
                            if (restaurant is DeliveryRestaurant) {
                                when (availability) {
                                    DeliveryIssue.FutureOrdersAvailable -> if (restaurant.scoober) {
                                        context.getString(R.string.page_restaurant_list_scoober_restaurant_is_busy)
                                    } else {
                                        context.getString(R.string.page_restaurant_list_od_restaurant_is_busy)
                                    }

                                    // Unlike the busy and no-messenger cases, the closed-today,
                                    // menu and general texts do not depend on the scoober flag.
                                    DeliveryIssue.FutureOrdersUnavailable ->
                                        context.getString(R.string.page_restaurant_list_scoober_restaurant_closed_today)

                                    DeliveryIssue.FutureOrdersError -> if (restaurant.scoober) {
                                        context.getString(R.string.page_restaurant_list_scoober_restaurant_no_messengers)
                                    } else {
                                        context.getString(R.string.page_restaurant_list_od_restaurant_no_messengers)
                                    }

                                    DeliveryIssue.FutureOrdersEmpty ->
                                        context.getString(R.string.page_restaurant_list_scoober_restaurant_menu_not_updated)

                                    DeliveryIssue.FutureOrdersLoading ->
                                        context.getString(R.string.page_restaurant_list_od_restaurant_general)
                                }
                            } else {
                                context.getString(R.string.page_restaurant_pickup_closed)
                            }
                        }

                        // Closed and unknown states share one message, chosen by comparing
                        // selectedRoute with SelectedRoute.DELIVERY.value. Any other route value
                        // gets the pickup-closed text.
                        OrderTypeState.ClosedOrders, FutureOrdersState.FutureOrdersUnknown -> {
                            if (restaurant.selectedRoute == SelectedRoute.DELIVERY.value) {
                                context.getString(R.string.page_restaurant_list_delivery_closed)
                            } else {
                                context.getString(R.string.page_restaurant_pickup_closed)
                            }
                        }
                    }
                    // Assigning the state schedules a recomposition, and that recomposition
                    // displays the text on promoted cards.
                    futureOrders.value = text
                }
            }
        }
    }

    // Favourite items get 16dp of bottom spacing. The restaurant id is the test tag, so each item
    // can be found on its own in tests.
    ConstraintLayout(
        modifier = modifier
            .padding(bottom = if (isFavorite) 16.dp else 0.dp)
            .background(Color.Transparent, RectangleShape)
            .wrapContentHeight()
            .withTestTag(restaurant.id.toString())
    ) {
        // isOpen is passed as the compact flag, so an open restaurant's card is 83% of the screen
        // width and any other card is full width. The click callback sends the same restaurant
        // back to the caller.
        ClickableRestaurantCard(
            isOpen,
            onRestaurantClicked = { onRestaurantClicked(restaurant) }
        ) {
            ConstraintLayout {
                // Only promoted cards show the availability text; for other cards this layout
                // stays empty.
                if (isPromoted) {
                    Text(futureOrders.value)
                }
            }
        }
    }
}

@Composable
fun TagSeparatorIcon() {
    // Decorative image with 4dp of space on each side, used between tags.
    Image(
        painter = painterResource(R.drawable.ic_tag_separator), contentDescription = null,
        modifier = Modifier.padding(horizontal = 4.dp)
    )
}

/**
 * Returns a new ArrayList filtered from infoElements, with the input left unchanged and the
 * surviving elements kept in their order. An empty input returns an empty list.
 */
fun filterInfoElements(
    infoElements: ArrayList<RestaurantInfoElement>,
    restaurant: Restaurant
): ArrayList<RestaurantInfoElement> {
    // This is the pooled branch, for delivery restaurants that have pooled delivery details.
    // Without such details a restaurant takes the plain fee rule in the final else.
    return if (restaurant is DeliveryRestaurant && restaurant.pooledDeliveryDetails != null) {
        // Pooled delivery restaurant: keep only pool, rating, kosher, free delivery and
        // environment friendly elements when
        if (infoElements.any { element ->
                // the ASAP rule is active and orders were already submitted to the pool
                element is RestaurantInfoElement.PooledDetails
                        && restaurant.hasActiveAsapRule
                        && (element.poolOrder.estimatedNumberOfOrdersSubmitted > 0)
            }) {
            // This whitelist is also used by the next branch. Together they apply when some
            // PooledDetails exists and either the ASAP rule is active with more than zero orders
            // submitted, or the rule is inactive. With the rule active and every pool at 0 orders,
            // the fee rule below applies instead.
            ArrayList(infoElements.filter { it is RestaurantInfoElement.PooledDetails ||
                    it is RestaurantInfoElement.Rating ||
                    it is RestaurantInfoElement.Tag.Kosher ||
                    it is RestaurantInfoElement.Tag.FreeDelivery ||
                    it is RestaurantInfoElement.Tag.EnvironmentFriendly
            })
        } else if (infoElements.any { element ->
                // or the ASAP rule is not active
                element is RestaurantInfoElement.PooledDetails && !restaurant.hasActiveAsapRule
            }) {
            // Everything outside the whitelist is dropped, including DeliveryFee and
            // DiscountedDeliveryFee.
            ArrayList(infoElements.filter { it is RestaurantInfoElement.PooledDetails ||
                    it is RestaurantInfoElement.Rating ||
                    it is RestaurantInfoElement.Tag.Kosher ||
                    it is RestaurantInfoElement.Tag.FreeDelivery ||
                    it is RestaurantInfoElement.Tag.EnvironmentFriendly
            })
        }
        else {
            // Remove free delivery tags and pool details when a delivery fee is shown
            if (infoElements.any { element ->
                    element is RestaurantInfoElement.DeliveryFee
                            || element is RestaurantInfoElement.DiscountedDeliveryFee
                }
            ) {
                // Pooled restaurant that did not qualify for the whitelist: pool details are
                // always removed, and free-delivery tags are removed too when any kind of fee
                // element is present.
                ArrayList(infoElements.filter { it !is RestaurantInfoElement.Tag.FreeDelivery
                        && it !is RestaurantInfoElement.PooledDetails })
            } else {
                // Otherwise only remove pool details
                ArrayList(infoElements.filter { it !is RestaurantInfoElement.PooledDetails })
            }
        }
    } else {
        // Remove free delivery tags and pool details when a delivery fee is shown
        if (infoElements.any { element ->
                element is RestaurantInfoElement.DeliveryFee
                        || element is RestaurantInfoElement.DiscountedDeliveryFee
            }
        ) {
            // Example: [DeliveryFee, FreeDelivery, Rating, PooledDetails] becomes [DeliveryFee,
            // Rating]. Without a fee element, only the PooledDetails is removed.
            ArrayList(infoElements.filter { it !is RestaurantInfoElement.Tag.FreeDelivery &&
                    it !is RestaurantInfoElement.PooledDetails })
        } else {
            // Otherwise only remove pool details
            ArrayList(infoElements.filter { it !is RestaurantInfoElement.PooledDetails })
        }
    }
}
