/*
 * Draws a full-screen mobile payment tour overlay: a close icon, a title and subtitle, an arrow
 * above a preview of the payment cards, and a bottom prompt about the full card number. All
 * children sit in one ConstraintLayout and are placed relative to each other. The vertical chain
 * runs close icon, title, subtitle, arrow, cards, while the bottom column is anchored on its own
 * to the parent's bottom. The root's click modifier and one of the cards' callbacks both forward
 * to onLayoutClick, and no other input reaches the caller.
 */
package app.compose4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import app.galnora.MobilePaymentCards
import mobilepayment.mobilePaymentCardItem
import theme.ActionTextColor
import theme.HintTextColor
import theme.TourBackgroundColor
import ralvolor.regularTextStyle as bodyTextStyle
import ralvolor.clickableModifier as clickableArea
import ui.rememberScreenController
import ui.scaled
import ralvolor.boldTextStyle as titleTextStyle

@Composable
fun showMobilePaymentTour(onLayoutClick: () -> Unit, mobilePaymentList: List<MobilePaymentMoneyCard>) {
    val screenController = rememberScreenController()

    DisposableEffect(screenController) {
        onDispose { }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(TourBackgroundColor)
            .statusBarsPadding()
            .clickableArea { onLayoutClick() }
    ) {
        // Six references are created, one for each child passed to constrainAs.
        val (closeIcon, title, subtitle, arrow, cards, bottomColumn) = createRefs()

        Icon(
            painter = painterResource(R.drawable.ic_close_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 24.dp)
                .size(28.dp)
                .constrainAs(closeIcon) {
                    // The icon is pinned to the top-end corner. Its padding comes before
                    // constrainAs, so it sits 24dp in from the end edge.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                },
            tint = Color.White
        )

        Text(
            text = stringResource(R.string.page_mobile_payment_tour_title),
            modifier = Modifier.constrainAs(title) {
                // The title is placed 92dp below the close icon. Its start and end links to the
                // parent centre it horizontally, and the subtitle below is centred the same way.
                top.linkTo(closeIcon.bottom, 92.dp)
                bottom.linkTo(subtitle.top, 8.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            textAlign = TextAlign.Center,
            style = titleTextStyle(Color.White, 24.sp)
        )

        Text(
            text = stringResource(R.string.page_mobile_payment_tour_subtitle),
            modifier = Modifier.constrainAs(subtitle) {
                // The subtitle has no margin of its own, so the 8dp gap comes from the title's
                // bottom link.
                top.linkTo(title.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            textAlign = TextAlign.Center,
            style = bodyTextStyle(Color.White, 16.sp)
        )

        Image(
            painter = painterResource(R.drawable.ic_arrow_cashier_tour),
            contentDescription = null,
            modifier = Modifier
                .scaled(1f)
                .constrainAs(arrow) {
                    top.linkTo(subtitle.bottom, 16.dp)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .constrainAs(cards) {
                    // The negative margin pulls the cards 16dp up, so their top overlaps the
                    // bottom of the arrow.
                    top.linkTo(arrow.bottom, (-16).dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            // Each card becomes one item, and an empty list gives no items. Every item gets the
            // first card's moneyCardId, or an empty id when the list is empty, along with fixed
            // literal values and no-op callbacks. The fifth argument is true only when more than
            // one card has isAlvoRaCredit false. For example, two plain cards plus one credit card
            // give true, while one plain card plus two credit cards give false. This filter runs
            // again for every card.
            val cardItems = mobilePaymentList.map { card ->
                mobilePaymentCardItem(
                    card,
                    mobilePaymentList.firstOrNull()?.moneyCardId ?: "",
                    "xxxxx",
                    false,
                    mobilePaymentList.filter { !it.isAlvoRaCredit }.size > 1,
                    "30",
                    false,
                    false,
                    false,
                    {}
                )
            }
            // The last callback forwards to onLayoutClick, and the two before it do nothing.
            MobilePaymentCards(Modifier, true, cardItems, {}, {}, { onLayoutClick() })
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(bottomColumn) {
                    // Only the bottom edge is constrained, 100dp above the parent's bottom.
                    // fillMaxWidth supplies the horizontal extent. The navigation bar padding
                    // follows constrainAs, so it is applied inside the placed box.
                    bottom.linkTo(parent.bottom, 100.dp)
                }
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.page_mobile_payment_tour_full_number_text),
                style = bodyTextStyle(Color.White, 16.sp)
            )
            Spacer(Modifier.height(24.dp))
            // Two differently styled spans are joined by a plain space. Each span sets its own
            // colour, which overrides the white given later by the Text style.
            val showFullNumberText = buildAnnotatedString {
                withStyle(SpanStyle(color = HintTextColor)) {
                    append(stringResource(R.string.page_mobile_payment_code_have_a_problem))
                }
                append(" ")
                withStyle(
                    SpanStyle(
                        color = ActionTextColor,
                        fontFamily = FontFamily(Font(R.font.takeaway_sans_bold))
                    )
                ) {
                    // Only this action text uses the bold font family.
                    append(stringResource(R.string.page_mobile_payment_code_show_full_card_number))
                }
            }
            // The text sits on a white box with rounded 8dp corners and 12dp by 8dp padding. The
            // unstyled space takes the style's white, so it blends into the background.
            Text(
                text = showFullNumberText,
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                style = bodyTextStyle(Color.White, 16.sp)
            )
        }
    }
}
