/*
 * Renders the cashier's empty states for mobile payment: a location-permission prompt, a
 * no-results notice or a no-cards notice, and some of these add a list of money cards.
 * CashierEmptyState is the entry point. It picks one screen from CashierEmptyStateType and passes
 * the caller's callbacks into it, turning the nullable ones into no-ops when absent. The card
 * lists draw one MoneyCardRow per card. When the list is empty they draw three
 * LoadingCardsPlaceholder rows that copy the row's layout. No reveal state is kept here: each row
 * reads showFullCardNumber from its card and reports the wanted new value upward, so the caller
 * must supply updated cards before the label and number change.
 */
package app.mobilepayment.compose

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.AnnotatedTextButton
import androidx.constraintlayout.compose.ConstraintLayoutScope
import formatting.formatCardNumber
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import com.alvora.tbapp.features.mobilepayment.restaurants.compose.CashierEmptyStateType
import norsara.com.core.collections.isNullOrEmpty
import coil.decode.SvgDecoder
import loading.placeholder as loadingPlaceholder
import theme.BackgroundColor
import theme.DividerColor
import theme.PrimaryTextColor
import theme.SecondaryTextColor
import ralvolor.regularTextStyle as bodyTextStyle
import ralvolor.clickableModifier as clickableItem
import ralvolor.boldTextStyle as titleTextStyle
import java.text.DecimalFormat
import java.text.Format

/**
 * Location-permission screen that also lists the money cards. It fills only the width and is
 * top-aligned with 40dp top padding, unlike the centered full-size screens below.
 */
@Composable
fun MobilePaymentCardsContent(
    context: Context, mobilePaymentMoneyCards: List<MobilePaymentMoneyCard>,
    hasActiveCard: Boolean, onAllowLocationPermissionClicked: () -> Unit,
    onToggleButtonClicked: (cardFullNumber: String, toggleState: Boolean) -> Unit,
    onInnerPermissionDialogActionClicked: (Boolean) -> Unit
) {
    Column(
        Modifier.fillMaxWidth().background(BackgroundColor).padding(top = 40.dp).padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.page_mobile_payment_cant_find_location),
            style = titleTextStyle(PrimaryTextColor, 16.sp)
        )
        Image(
            painter = painterResource(id = R.drawable.ic_light_looking_large),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 24.dp).padding(start = 22.dp).size(72.dp, 73.dp),
            contentScale = ContentScale.Crop
        )
        // The permission button uses its intrinsic max width, so it grows with the label text
        // rather than filling the column.
        AnnotatedTextButton(
            Modifier,
            Modifier.height(40.dp).width(IntrinsicSize.Max),
            buildAnnotatedString {
                append(stringResource(id = R.string.page_mobile_payment_allow_location_permission))
            },
            isLoading = false,
            onClick = { onAllowLocationPermissionClicked() }
        )
        Spacer(Modifier.height(48.dp))
        // The body text is cut off after two lines.
        Text(
            text = stringResource(id = R.string.page_mobile_payment_restaurant_no_results_body),
            maxLines = 2,
            style = bodyTextStyle(SecondaryTextColor, 14.sp, TextAlign.Center)
        )
        Spacer(Modifier.height(20.dp))
        HorizontalDivider(thickness = 1.dp, color = DividerColor)
        if (mobilePaymentMoneyCards.isNullOrEmpty()) {
            // Without cards only placeholder rows are shown and the rest of the screen is skipped
            repeat(3) { index ->
                LoadingCardsPlaceholder()
                // Only indices 0 and 1 get a divider, so the three placeholder rows are separated
                // by two dividers and none follows the last row.
                if (index < 2) {
                    HorizontalDivider(thickness = 1.dp, color = DividerColor)
                }
            }
            // Because of this early return, the animated block at the end is not shown while the
            // list is empty, even when hasActiveCard is true.
            return
        }
        mobilePaymentMoneyCards.forEachIndexed { index, card ->
            val showFullCardNumber = card.showFullCardNumber
            // The lambda sends the card's number and the negation of its current flag. A card
            // shown in full (true) asks for false, and a hidden one asks for true. The row itself
            // never flips anything.
            MoneyCardRow(context, card, showFullCardNumber) {
                onToggleButtonClicked(card.cardFullNumber, !card.showFullCardNumber)
            }
            // Dividers go only between rows: with 3 cards, indices 0 and 1 get one and index 2
            // does not.
            if (index < mobilePaymentMoneyCards.size - 1) {
                HorizontalDivider(thickness = 1.dp, color = DividerColor)
            }
        }
        // Fades LocationDeniedContentA in and out as hasActiveCard changes, handing it the Boolean
        // callback unchanged.
        AnimatedVisibility(visible = hasActiveCard, enter = fadeIn(), exit = fadeOut()) {
            LocationDeniedContentA(onAction = onInnerPermissionDialogActionClicked)
        }
    }
}

/**
 * Full-screen, vertically centered permission prompt with a larger image and no card list. It has
 * the same button and animated block as the card-list variant.
 */
@Composable
fun LocationPermissionContent(
    hasActiveCard: Boolean,
    onAllowLocationPermissionClicked: () -> Unit,
    onInnerPermissionDialogActionClicked: (Boolean) -> Unit
) {
    Column(
        Modifier.fillMaxSize().background(BackgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.page_mobile_payment_cant_find_location),
            style = titleTextStyle(PrimaryTextColor, 16.sp)
        )
        Image(
            painter = painterResource(id = R.drawable.ic_light_looking_large),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 32.dp).padding(start = 36.dp).size(118.dp, 120.dp),
            contentScale = ContentScale.Crop
        )
        AnnotatedTextButton(
            Modifier,
            Modifier.height(40.dp).width(IntrinsicSize.Max),
            buildAnnotatedString {
                append(stringResource(id = R.string.page_mobile_payment_allow_location_permission))
            },
            isLoading = false,
            onClick = { onAllowLocationPermissionClicked() }
        )
        AnimatedVisibility(visible = hasActiveCard, enter = fadeIn(), exit = fadeOut()) {
            LocationDeniedContentA(onAction = onInnerPermissionDialogActionClicked)
        }
    }
}

/**
 * Centered title and image with no actions, used when there are no results and no active card.
 */
@Composable
fun NoCardsContent() {
    Column(
        Modifier.fillMaxSize().background(BackgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.page_mobile_payment_cant_find_business_no_cards_title),
            style = titleTextStyle(PrimaryTextColor, 18.sp)
        )
        Image(
            painter = painterResource(id = R.drawable.ic_light_looking_large),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 32.dp).padding(start = 36.dp).size(118.dp, 120.dp),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Skeleton that mirrors MoneyCardRow: a small block in the icon slot, a 12dp gap, a weighted
 * column with two bars, and a pill in place of the toggle button.
 */
@Composable
fun LoadingCardsPlaceholder() {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.size(24.dp, 15.dp).loadingPlaceholder())
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Box(Modifier.height(14.dp).width(150.dp).loadingPlaceholder())
            Spacer(Modifier.height(6.dp))
            // Padding comes after fillMaxWidth and before the placeholder, so the shimmer bar
            // stops 32dp short of the pill on the right.
            Box(Modifier.height(16.dp).fillMaxWidth().padding(end = 32.dp).loadingPlaceholder())
        }
        // A corner radius far above half the 32dp height is clamped by RoundedCornerShape, giving
        // fully rounded ends.
        Box(Modifier.size(64.dp, 32.dp).loadingPlaceholder(shape = RoundedCornerShape(800.dp)))
    }
}

/**
 * One card line: an icon, a title, the card number (full or not, per showFullCardNumber) and a
 * reveal/hide button whose clicks go to onToggleButtonClicked.
 */
@Composable
fun MoneyCardRow(
    context: Context,
    card: MobilePaymentMoneyCard,
    showFullCardNumber: Boolean,
    onToggleButtonClicked: () -> Unit
) {
    // The pattern gives at most two fraction digits and no trailing zeros, e.g. 12.5 becomes
    // "₪12.5" and 3.0 becomes "₪3", rounding with DecimalFormat's default half-even mode.
    val priceFormatter: Format = DecimalFormat("₪#.##")
    Row(
        Modifier.fillMaxWidth().padding(vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads the icon from card.iconUrl. The SVG decoder factory lets SVG icons be
        // decoded; the Context comes from the caller's LocalContext.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(card.iconUrl)
                .decoderFactory(SvgDecoder.Factory())
                .build(),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            val title = buildAnnotatedString {
                // Credit cards get the credits label plus their balance in smaller text. For
                // example, a balance of 40.0 reads as the label followed by "(₪40)". Other cards
                // show only the generic money-cards title.
                if (card.isAlvoRaCredit) {
                    append(stringResource(id = R.string.payment_10bis_credits))
                    append(" ")
                    withStyle(SpanStyle(fontSize = 12.sp)) {
                        // A negative or invalid balance is shown as zero
                        val balance = card.balance.takeIf { it >= 0.0 } ?: 0
                        // A NaN balance also fails the >= 0.0 check, so it is printed as "(₪0)" as
                        // well.
                        append("(" + priceFormatter.format(balance) + ")")
                    }
                } else {
                    append(stringResource(id = R.string.page_money_cards_title))
                }
            }
            Text(text = title, style = titleTextStyle(PrimaryTextColor, 14.sp))
            Spacer(Modifier.height(6.dp))
            // The full number and the current flag are handed to formatCardNumber, which decides
            // what to show.
            Text(
                text = formatCardNumber(card.cardFullNumber, showFullCardNumber, true),
                style = bodyTextStyle(PrimaryTextColor, 16.sp)
            )
        }
        // Background, border and size are drawn on this Box, and clickableItem routes taps to the
        // toggle callback.
        Box(
            Modifier
                .background(Color.White, RoundedCornerShape(16.dp))
                .border(1.dp, DividerColor, RoundedCornerShape(16.dp))
                .width(68.dp)
                .height(32.dp)
                .clickableItem { onToggleButtonClicked() },
            contentAlignment = Alignment.Center
        ) {
            // The label follows the flag passed in: "hide" while the full number is shown,
            // "reveal" otherwise.
            Text(
                text = stringResource(
                    id = if (showFullCardNumber) R.string.page_mobile_payment_card_number_hide_button_text
                    else R.string.page_mobile_payment_card_number_Reveal_button_text
                ),
                style = titleTextStyle(PrimaryTextColor, 14.sp)
            )
        }
    }
}

/**
 * Chooses the screen for the given empty-state type and adapts the callbacks. The two optional
 * callbacks default to null, and taps that would call them then do nothing.
 */
@Suppress("LongParameterList")
@Composable
fun CashierEmptyState(
    cashierEmptyStateType: CashierEmptyStateType,
    mobilePaymentMoneyCards: List<MobilePaymentMoneyCard>,
    hasActiveCard: Boolean,
    onToggleButtonClicked: (String, Boolean) -> Unit,
    onAllowLocationPermissionClicked: (() -> Unit)? = null,
    toggleCallbackAction: ((Boolean) -> Unit)? = null
) {
    // Read once here and passed down so MoneyCardRow can build its Coil image requests.
    val context = LocalContext.current
    when (cashierEmptyStateType) {
        // Nothing is drawn until the state type is set.
        CashierEmptyStateType.UNINITIALIZED -> Unit
        // With location context and cards, the card-list screen that includes the permission
        // button.
        CashierEmptyStateType.LOCATION ->
            MobilePaymentCardsContent(
                context = context, mobilePaymentMoneyCards = mobilePaymentMoneyCards,
                hasActiveCard = hasActiveCard,
                onAllowLocationPermissionClicked = { onAllowLocationPermissionClicked?.invoke() },
                onToggleButtonClicked = { cardFullNumber, toggleState ->
                    onToggleButtonClicked(cardFullNumber, toggleState)
                },
                onInnerPermissionDialogActionClicked = { toggleCallbackAction?.invoke(it) }
            )
        // No card list is built here, so mobilePaymentMoneyCards and onToggleButtonClicked are not
        // used for this type.
        CashierEmptyStateType.LOCATION_NO_ACTIVE_CARD ->
            LocationPermissionContent(
                hasActiveCard = hasActiveCard,
                onAllowLocationPermissionClicked = { onAllowLocationPermissionClicked?.invoke() },
                onInnerPermissionDialogActionClicked = { toggleCallbackAction?.invoke(it) }
            )
        // No results: the card list without a permission button.
        CashierEmptyStateType.NO_RESULTS ->
            NoResultsWithCardsContent(
                context = context, mobilePaymentMoneyCards = mobilePaymentMoneyCards,
                hasActiveCard = hasActiveCard,
                onToggleButtonClicked = { cardFullNumber, toggleState ->
                    onToggleButtonClicked(cardFullNumber, toggleState)
                },
                onInnerPermissionDialogActionClicked = { toggleCallbackAction?.invoke(it) }
            )
        // Needs no data or callbacks, so every argument is ignored.
        CashierEmptyStateType.NO_RESULTS_NO_ACTIVE_CARD ->
            NoCardsContent()
    }
}

/**
 * Same card list, dividers, placeholders and animated block as MobilePaymentCardsContent. The
 * image comes first, the title is the no-results one, and there is no permission button.
 */
@Composable
fun NoResultsWithCardsContent(
    context: Context,
    mobilePaymentMoneyCards: List<MobilePaymentMoneyCard>,
    hasActiveCard: Boolean, onToggleButtonClicked: (cardFullNumber: String, toggleState: Boolean) -> Unit,
    onInnerPermissionDialogActionClicked: (Boolean) -> Unit
) {
    Column(
        Modifier.fillMaxWidth().background(BackgroundColor).padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_light_looking_large),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 16.dp).padding(start = 22.dp).size(72.dp, 73.dp),
            contentScale = ContentScale.Crop
        )
        Text(
            text = stringResource(id = R.string.page_mobile_payment_restaurant_no_results_title),
            style = titleTextStyle(PrimaryTextColor, 16.sp)
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(id = R.string.page_mobile_payment_restaurant_no_results_body),
            maxLines = 2,
            style = bodyTextStyle(SecondaryTextColor, 14.sp, TextAlign.Center)
        )
        Spacer(Modifier.height(20.dp))
        HorizontalDivider(thickness = 1.dp, color = DividerColor)
        if (mobilePaymentMoneyCards.isNullOrEmpty()) {
            // Without cards only placeholder rows are shown and the rest of the screen is skipped
            repeat(3) { index ->
                LoadingCardsPlaceholder()
                if (index < 2) {
                    HorizontalDivider(thickness = 1.dp, color = DividerColor)
                }
            }
            // As in the location screen, returning here skips the animated block when there are no
            // cards.
            return
        }
        mobilePaymentMoneyCards.forEachIndexed { index, card ->
            val showFullCardNumber = card.showFullCardNumber
            MoneyCardRow(context, card, showFullCardNumber) {
                // Asks for the opposite of the card's current flag; the caller must update the
                // card for the row to change.
                onToggleButtonClicked(card.cardFullNumber, !card.showFullCardNumber)
            }
            if (index < mobilePaymentMoneyCards.size - 1) {
                HorizontalDivider(thickness = 1.dp, color = DividerColor)
            }
        }
        AnimatedVisibility(visible = hasActiveCard, enter = fadeIn(), exit = fadeOut()) {
            LocationDeniedContentA(onAction = onInnerPermissionDialogActionClicked)
        }
    }
}

/**
 * Outlined-button form of the reveal/hide control. It picks the same label as MoneyCardRow and
 * forwards clicks to onClick.
 */
@Composable
fun ClickableCard(
    modifier: Modifier,
    constraintLayoutParent: ConstraintLayoutScope,
    showFullCardNumber: Boolean,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(1.dp, DividerColor)
    ) {
        // Shows "hide" while the full number is visible and "reveal" otherwise.
        Text(
            text = stringResource(
                id = if (showFullCardNumber) R.string.page_mobile_payment_card_number_hide_button_text
                else R.string.page_mobile_payment_card_number_Reveal_button_text
            ),
            style = titleTextStyle(PrimaryTextColor, 14.sp)
        )
    }
}
