/*
 * Draws a money card management screen in Jetpack Compose. renderMoneyCard is the entry point: a
 * Scaffold whose title bar back icon calls callback.dismiss, over a column that holds the card
 * face from renderCardDetails and the action buttons from renderActionItems. That function keeps
 * two pieces of local state: a boolean that flips each time the card's show control is clicked,
 * and an action list worked out from the card's limitations. Each action button forwards its click
 * to the nullable MoneyCardActionCallback. renderGalnoRa is a separate panel whose button calls
 * viewModel.submit(); renderMoneyCard does not call it.
 */
@file:JvmName("MoneyCardScreenKt")
package cards.moneycard.ui

import moneycard2.MoneyCardActionCallback
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import androidx.constraintlayout.compose.ConstraintLayout
import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardActionType
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardLimitation
import app.mobilepayment.compose.ClickableCard
import app.ui.compose2.iconButton
import app.ui.form2.drawTitleBar
import ralvolor.boldTextStyle
import formatting.CardNumberFormatter
import palette.SurfaceColors
import theme.AppColors
import app.moneycard4.MoneyCardViewModel

/**
 * Draws one full-width outlined button for a single action. A 16dp spacer comes before every
 * button, including the first, so the list starts with a gap. When callback is null, a click does
 * nothing.
 */
@Composable
fun renderActionItem(actionItem: MoneyCardActionType,
                     callback: MoneyCardActionCallback?) {
    Spacer(modifier = Modifier.height(16.dp))

    // Padding is applied before height, so the 48dp height is the button's own height and the 16dp
    // horizontal insets sit outside it.
    OutlinedButton(
        onClick = { callback?.onMoneyCardAction(actionItem) },
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(48.dp),
        shape = RectangleShape,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = AppColors.primary),
        border = BorderStroke(1.dp, AppColors.outline),
    ) {
        // The button's RowScope is passed as the receiver, so the label MoneyCardActionButton
        // produces is laid out in the button's content row.
        MoneyCardActionButton(actionType = actionItem).content(this)
    }
}

/**
 * Padding comes before background in the modifier chain, so the rounded card background is inset
 * 16dp on each side rather than drawn to the screen edges.
 */
@Composable
fun renderGalnoRa(viewModel: MoneyCardViewModel) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = 16.dp)
        .background(SurfaceColors.card, RoundedCornerShape(4.dp))
        ) {

        // Each child is placed only by its constrainAs block; the refs tie title, body, icon and
        // button to each other and to the parent.
        ConstraintLayout(modifier = Modifier) {
            val title = createRef()
            val body = createRef()
            val icon = createRef()
            val button = createRef()

            // Title text, top start
            Text(text = stringResource(R.string.page_money_card_management_cashier_code_title_text),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp)
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                style = boldTextStyle(AppColors.textPrimary, 16.sp))

            // Body text below the title
            Text(text = stringResource(R.string.page_money_card_management_cashier_code_body_text),
                modifier = Modifier.width(270.dp).padding(start = 16.dp, top = 8.dp)
                    .constrainAs(body) {
                        // The body hangs from the title's bottom edge. Its fixed 270dp width keeps
                        // the text clear of the icon on the end side.
                        top.linkTo(title.bottom)
                        start.linkTo(parent.start)
                    },
                style = TextStyle(
                    color = AppColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.takeaway_sans_regular)),
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp
                )
            )

            Image(
                painter = painterResource(R.drawable.ic_app_pay),
                contentDescription = null,
                modifier = Modifier.padding(top = 16.dp, end = 8.dp)
                    .constrainAs(icon) {
                        // Linking the icon to both title.top and body.bottom centres it vertically
                        // across the two text blocks, pinned to the end edge.
                        top.linkTo(title.top)
                        bottom.linkTo(body.bottom)
                        end.linkTo(parent.end)
                    },
                contentScale = ContentScale.Fit
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The button is placed below the body and above the parent's bottom edge and fills the
            // width. Its only action is viewModel.submit().
            Button(
                onClick = {
                    viewModel.submit()
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp).height(48.dp)
                    .constrainAs(button) {
                        top.linkTo(body.bottom)
                        bottom.linkTo(parent.bottom)
                    },
                shape = RoundedCornerShape(2.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary, contentColor = Color.White)
            ) {
                Text(stringResource(R.string.page_money_card_management_cashier_code_button_text))
            }
        }
    }
}


/**
 * Emits one renderActionItem per entry, in list order. An empty list draws nothing, and duplicate
 * entries draw duplicate buttons.
 */
@Composable
fun renderActionItems(moneyCardActionItemList: List<MoneyCardActionType>,
                      callback: MoneyCardActionCallback?
) {
    moneyCardActionItemList.forEach { actionType ->
        renderActionItem(
            actionItem = actionType,
            callback = callback
        )
    }
}

/**
 * Draws the card face with the holder name and card number stacked at the bottom-start and the
 * show control at the bottom-end. isEnabled goes both to CardNumberFormatter.format as its third
 * argument and to ClickableCard, so one flag drives both the number text and the control.
 */
@Composable
fun renderCardDetails(moneyCardDetails: MoneyCard,
                      isEnabled : Boolean,
                      onShowNumberClicked: () -> Unit) {

    ConstraintLayout(modifier = Modifier) {
        val cardImage = createRef()
        val holder = createRef()
        val number = createRef()
        val showButton = createRef()

        // Card background image filling the whole layout
        Image(
            painter = painterResource(R.drawable.ic_10bis_card),
            contentDescription = null,
            modifier = Modifier.constrainAs(cardImage) {
                // The image is linked to all four parent edges, which centres it in the layout.
                // FillBounds stretches the drawable to whatever size it is measured at, ignoring
                // its aspect ratio.
                linkTo(start = parent.start, top = parent.top, end = parent.end, bottom = parent.bottom)
            },
            contentScale = ContentScale.FillBounds
        )

        // Text - Card Owner Name
        Text(
            text = moneyCardDetails.holderName,
            modifier = Modifier.padding(start = 16.dp)
                .constrainAs(holder) {
                    // The holder name has no link to the top. It rests on the number's top edge,
                    // so it moves up or down with the number.
                    bottom.linkTo(number.top)
                    start.linkTo(parent.start)
                },
            style = boldTextStyle(AppColors.textPrimary, 14.sp)
        )

        // Card Number
        Spacer(modifier = Modifier.height(2.dp))

        // The number sits at the parent's bottom-start with a 16dp bottom inset. This bottom-start
        // anchor is what the holder name stacks on.
        Text(
            text = CardNumberFormatter.format(
                moneyCardDetails.fullCardNumber, false, isEnabled),
            modifier = Modifier.padding(start = 16.dp, bottom = 16.dp)
                .constrainAs(number) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
            style = boldTextStyle(AppColors.textPrimary, 14.sp)
        )

        // Clickable Card Component
        ClickableCard(
            Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
                .height(32.dp)
                .wrapContentHeight()
                .constrainAs(showButton) {
                    // ClickableCard gets the ConstraintLayoutScope (this) and the enabled flag.
                    // Its trailing lambda only calls onShowNumberClicked.
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
            this,
            isEnabled
        ) { onShowNumberClicked() }
    }
}

/**
 * isDetailsVisible starts false and is remembered with no key. It survives recomposition but
 * resets when this composable leaves the composition.
 */
@Composable
fun renderMoneyCard(moneyCardViewModel: MoneyCardViewModel,
                     moneyCardDetails: MoneyCard,
                      callback: MoneyCardActionCallback?) {

    // Mutable State for keeping Card Number visibility Status
    var  isDetailsVisible by  remember { mutableStateOf(false) }

    // Mutable State for keeping updated actionItems based on business logic
    val cardState = remember(moneyCardDetails.limitations) {
        // Get current set of money card limitations
        val limitations = moneyCardDetails.limitations

        // Define Default Value of actionItems by pulling All Money Card Actions
        val actionItems : MutableList<MoneyCardActionType> = MoneyCardActionType.values().toMutableList()

        // Remove Lost Action and Defective Actions when there is an Active Card Request
        if(limitations.contains(MoneyCardLimitation.CARD_REQUEST)) {
            // values() returns every action type in declaration order. If the limitations contain
            // CARD_REQUEST, the two listed types are removed and the rest keep their order;
            // otherwise the full list is used. Because the block is keyed on
            // moneyCardDetails.limitations, it is rebuilt only when that value changes.
            actionItems.removeAll(listOf(MoneyCardActionType.CARD_LOST_OR_STOLEN,
                MoneyCardActionType.CARD_DEFECTIVE))
        }

        // Wrapped in remember keyed on the card's limitations, so a later MoneyCard with
        // different limitations passed to this composable rebuilds the action list.
        mutableStateOf(actionItems)
    }

    val uiState = moneyCardViewModel.state.collectAsState()

    // The back icon in the top bar calls callback?.dismiss(). The paddingValues from the Scaffold
    // are applied to the Column so the content starts below the title bar.
    Scaffold(
        topBar = { drawTitleBar(title = stringResource(R.string.page_money_card_management_title), navigationIcon = iconButton(onClick = { callback?.dismiss() })) },
        containerColor = Color.White
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxWidth().padding(paddingValues)) {
            // Each click flips isDetailsVisible. That triggers recomposition, which re-runs
            // renderCardDetails with the new flag.
            renderCardDetails(moneyCardDetails, isDetailsVisible, onShowNumberClicked = {
                isDetailsVisible = !isDetailsVisible
            })

            // cardState.value is read during composition, so a rebuilt action list changes which
            // buttons are drawn.
            renderActionItems(moneyCardActionItemList = cardState.value, callback = callback)
        }
    }
}
