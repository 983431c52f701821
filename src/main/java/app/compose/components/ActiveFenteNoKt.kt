/*
 * Renders a horizontal pager of active-order banners, one page per list entry, each page laid out
 * as a ConstraintLayout. FenteNoPager creates the constraint references for a page and passes
 * them, with the ConstraintLayoutScope, to helper composables. Each helper registers its own
 * reference through constrainAs and links to references it was given, so the helpers depend on one
 * another only through those references. The banner and the page indicator pick their colours the
 * same way: isEditable first, then order type. Taps leave through two callbacks: the banner
 * reports statusId and orderType, and the close icon reports statusId.
 */
@file:JvmName("ActiveFenteNoKt")

package app.compose.components

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.restaurantlist.ui.OrderSummary
import ralvolor.appClickable
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.models.OrderType
import localization.LocaleManager
import coil.decode.SvgDecoder
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import shapes.logoFrame

@Composable
internal fun FenteNoPager(
    context: Context,
    activeOrders: List<OrderSummary>?,
    onActiveFenteNoClicked: (Int, OrderType) -> Unit,
    onActiveOrderDismissedClicked: (Int) -> Unit
) {
    // This is not remembered, so it is rebuilt on every recomposition. It maps Normal and Bold to
    // the two font resources, so each Text below picks a file through its fontWeight.
    val fontFamily = FontFamily(
        Font(R.font.takeaway_sans_regular, FontWeight.Normal),
        Font(R.font.takeaway_sans_bold, FontWeight.Bold)
    )
    // The page count is the list size, or 0 when the list is null, so a null list gives an empty
    // pager. The null check inside only smart-casts the list for indexing.
    HorizontalPager(state = rememberPagerState { activeOrders?.size ?: 0 }) { page ->
        if (activeOrders != null) {
            // page ranges from 0 until the counted size, so this index is in bounds as long as the
            // list is the one the count was read from.
            val activeOrder = activeOrders[page]
            ConstraintLayout {
                // These references exist only inside this page's layout. pageIndicator is
                // constrained only when the indicator is composed, and progressBar only when
                // badgeCount is non-null.
                val background = createRef()
                val logo = createRef()
                val dismissButton = createRef()
                val progressBar = createRef()
                val logoBackground = createRef()
                val pageIndicator = createRef()
                val texts = createRef()

                // The banner box is composed first and registered under background, which the
                // logo, progress bar, texts and close icon anchor to.
                ActiveOrderItem(context, activeOrder, this, background) { orderId, orderType ->
                    onActiveFenteNoClicked(orderId, orderType)
                }
                // The background reference is passed as the logo's anchor, so the logo is tied to
                // the banner's start, top and bottom.
                RestaurantLogo(context, activeOrder.iconUrl, this, logo, background)
                ConstraintLayout(
                    modifier = Modifier.constrainAs(texts) {
                        start.linkTo(logo.end, 12.dp)
                        end.linkTo(dismissButton.start, 4.dp)
                        // Sit above the progress bar when there is one, else above the banner's bottom edge
                        bottom.linkTo(
                            if (activeOrder.badgeCount != null) progressBar.top else background.bottom,
                            if (activeOrder.badgeCount == null) 15.dp else 4.dp
                        )
                        width = Dimension.fillToConstraints
                    }
                ) {
                    val subtitle = createRef()
                    val title = createRef()
                    // The title reference is passed before the title is composed because the
                    // subtitle links its bottom to it. priority is used directly as a colour
                    // resource id.
                    SubtitleText(activeOrder.statusContent, fontFamily, activeOrder.priority, this, subtitle, title)
                    BannerTitleText(activeOrder.title, fontFamily, activeOrder.priority, this, title)
                }
                // When badgeCount is null nothing is composed here, which is why the text block
                // falls back to the banner's bottom.
                ProgressIndicator(activeOrder.badgeCount, this, progressBar, logo, background)
                BannerBackground(this, logoBackground)
                // statusId goes in as the position argument, so the dismiss callback receives
                // statusId, not the page index. isPending controls whether the icon is shown.
                DismissButton(this, dismissButton, background, activeOrder.statusId, activeOrder.isPending) {
                    onActiveOrderDismissedClicked(it)
                }
                // The indicator appears only with two or more orders.
                if (activeOrders.size > 1) {
                    PageIndicatorText(context, activeOrders.size, page, this, pageIndicator, fontFamily, activeOrder)
                }
            }
        }
    }
}

/**
 * Draws the full-width, 68dp-tall clickable banner box and registers it at the parent's top-start
 * under the given reference. The inner when has no else branch, so it must cover every OrderType
 * value. A new value needs a branch here and in PageIndicatorText.
 */
@Composable
internal fun ActiveOrderItem(
    context: Context,
    activeOrder: OrderSummary,
    constraintLayoutScope: ConstraintLayoutScope,
    endAnchor: ConstrainedLayoutReference,
    onActiveFenteNoClicked: (Int, OrderType) -> Unit
) {
    // A cancelled order (isEditable) takes precedence over order type, so a cancelled Future order
    // still gets the cancelled colour.
    val backgroundColor = when {
        activeOrder.isEditable -> {
            // getColor with a null theme returns an ARGB int, which Color(Int) wraps for Compose.
            Color(context.resources.getColor(R.color.cancelled_active_order_color, null))
        }
        else -> when (activeOrder.orderType) {
            OrderType.Future -> Color(context.resources.getColor(R.color.future_active_order_color, null))
            OrderType.Asap, OrderType.Pooled -> Color(context.resources.getColor(R.color.asap_active_order_color, null))
        }
    }

    with(constraintLayoutScope) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp)
                .background(backgroundColor, RectangleShape)
                .appClickable(onClick = {
                    onActiveFenteNoClicked(activeOrder.statusId, activeOrder.orderType)
                })
                .constrainAs(endAnchor) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
        )
    }
}

/**
 * Shows the title in bold 18sp on one line, ellipsized, at the bottom-start of the nested layout.
 * color is a resource id resolved through colorResource.
 */
@Composable
internal fun BannerTitleText(text: String, fontFamily: FontFamily, color: Int, constraintLayoutScope: ConstraintLayoutScope, endAnchor: ConstrainedLayoutReference) {
    with(constraintLayoutScope) {
        Text(
            text = text,
            modifier = Modifier.constrainAs(endAnchor) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            },
            color = colorResource(id = color),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Anchors a decorative image to the page's top-end. FillBounds stretches the drawable to the
 * measured box without keeping its aspect ratio.
 */
@Composable
private fun BannerBackground(constraintLayoutScope: ConstraintLayoutScope, endAnchor: ConstrainedLayoutReference) {
    with(constraintLayoutScope) {
        Image(
            painter = painterResource(id = R.drawable.ic_logo_order_banner_bg),
            contentDescription = null,
            modifier = Modifier
                .height(68.dp)
                .constrainAs(endAnchor) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
    }
}

/**
 * progress is read as a percentage. For example, 45 becomes 0.45f. A null value composes nothing,
 * which leaves the reference unconstrained. RoundedCornerShape(50) is a percent value, which
 * rounds the bar's ends into a pill.
 */
@Composable
internal fun ProgressIndicator(progress: Int?, constraintLayoutScope: ConstraintLayoutScope, endAnchor: ConstrainedLayoutReference, logo: ConstrainedLayoutReference, background: ConstrainedLayoutReference) {
    progress?.let {
        with(constraintLayoutScope) {
            LinearProgressIndicator(
                progress = it.toFloat() / 100,
                modifier = Modifier
                    .height(4.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(50))
                    .constrainAs(endAnchor) {
                        // The bar spans from the logo's end to the banner's end and rests on the
                        // banner's bottom edge.
                        start.linkTo(logo.end)
                        end.linkTo(background.end)
                        bottom.linkTo(background.bottom)
                    },
                trackColor = colorResource(id = R.color.alice_blue),
                color = colorResource(id = R.color.spruce),
            )
        }
    }
}

/**
 * Loads the logo through Coil from a possibly null url. The SVG decoder factory lets vector logos
 * decode. The request is rebuilt on each recomposition because it is not remembered.
 */
@Composable
internal fun RestaurantLogo(context: Context, url: String?, constraintLayoutScope: ConstraintLayoutScope, endAnchor: ConstrainedLayoutReference, logoBackground: ConstrainedLayoutReference) {
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .decoderFactory(SvgDecoder.Factory())
        .build()
    with(constraintLayoutScope) {
        AsyncImage(
            model = imageRequest,
            contentDescription = "",
            modifier = Modifier
                .width(68.dp)
                .height(72.dp)
                .logoFrame(2f)
                .constrainAs(endAnchor) {
                    // Linking both top and bottom centres the 72dp-tall image vertically against
                    // the anchor's 68dp height.
                    start.linkTo(logoBackground.start)
                    top.linkTo(logoBackground.top)
                    bottom.linkTo(logoBackground.bottom)
                }
        )
    }
}

/**
 * Shows the subtitle in 12sp on one line, placed directly above the title reference and aligned to
 * the nested layout's start.
 */
@Composable
internal fun SubtitleText(text: String, fontFamily: FontFamily, color: Int, constraintLayoutScope: ConstraintLayoutScope, endAnchor: ConstrainedLayoutReference, titleBanner: ConstrainedLayoutReference) {
    with(constraintLayoutScope) {
        Text(
            text = text,
            modifier = Modifier.constrainAs(endAnchor) {
                bottom.linkTo(titleBanner.top)
                start.linkTo(parent.start)
            },
            color = colorResource(id = color),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Places the close icon at the anchor's top-end. When visible is false it is marked Gone and is
 * not shown. A tap passes position back unchanged.
 */
@Composable
internal fun DismissButton(constraintLayoutScope: ConstraintLayoutScope, endAnchor: ConstrainedLayoutReference, orderTypeBg: ConstrainedLayoutReference, position: Int, visible: Boolean, onActiveOrderDismissedClicked: (Int) -> Unit) {
    with(constraintLayoutScope) {
        Image(
            painter = painterResource(id = R.drawable.ic_close_button),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(endAnchor) {
                    top.linkTo(orderTypeBg.top)
                    end.linkTo(orderTypeBg.end)
                    visibility = if (visible) Visibility.Visible else Visibility.Gone
                }
                .clickable { onActiveOrderDismissedClicked(position) },
        )
    }
}

@Composable
internal fun PageIndicatorText(context: Context, total: Int, position: Int, constraintLayoutScope: ConstraintLayoutScope, endAnchor: ConstrainedLayoutReference, fontFamily: FontFamily, activeOrder: OrderSummary) {
    val stringBuilder = SpannableStringBuilder()
    // Example: position 0 of 3 gives "1 / 3". In a right-to-left locale the RTL branch gives "3 /
    // 1".
    val pagePosition = "${position + 1} / $total"

    val text = when(LocaleManager.isRtl()) {
        true -> "$total / ${position + 1}"
        false -> pagePosition
    }

    // The trailing space belongs to the bold part and separates it from the appended label.
    val boldText = "$text "
    val boldSpan = StyleSpan(Typeface.BOLD)
    stringBuilder.append(boldText)
    // The builder is empty before the append, so the span covers 0 to boldText.length. For "1 / 3
    // " that is 0 to 6.
    stringBuilder.setSpan(boldSpan, stringBuilder.length - boldText.length, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    stringBuilder.append(context.getString(R.string.page_restaurant_list_active_order_banner_multiple_order))

    with(constraintLayoutScope) {
        // Cancelled again wins over order type, matching the banner's colour choice with the opacity
        // variants.
        val indicatorColor = when {
            activeOrder.isEditable -> {
                Color(context.resources.getColor(R.color.opacity_cancelled_active_order_color, null))
            }
            else -> when (activeOrder.orderType) {
                OrderType.Future -> Color(context.resources.getColor(R.color.opacity_future_active_order_color, null))
                OrderType.Asap, OrderType.Pooled -> Color(context.resources.getColor(R.color.opacity_asap_active_order_color, null))
            }
        }

        // toString drops the StyleSpan, so the bold range is rebuilt as a Compose SpanStyle from
        // the span's recorded start and end.
        Text(
            text = AnnotatedString(stringBuilder.toString(), listOf(AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), stringBuilder.getSpanStart(boldSpan), stringBuilder.getSpanEnd(boldSpan)))),
            modifier = Modifier
                .constrainAs(endAnchor) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .padding(top = 4.dp, end = 12.dp)
                .background(indicatorColor, RoundedCornerShape(14.dp))
                .padding(horizontal = 5.dp, vertical = 2.dp),
            color = colorResource(id = R.color.medium_grey),
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
        )
    }
}
