/*
 * Builds the money card credit section of the credit manage page: a title row naming the current
 * card, followed by content chosen from that card's credit conversion settings. JalroTecNotice
 * draws an info icon with one of two messages. MoneyCardCreditContent picks between that notice,
 * CreditCardSection and the subscription view. Its callbacks only pass user taps on to the caller,
 * so the card list, the chosen card and the enabled and loading flags all come from outside.
 */
package app.jalrotec.creditmanage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import com.alvora.tbapp.ui.compose.components.IconPosition
import app.jalrotec.views.JalroTecSubscriptionView
import app.mobilepayment.formatting.MoneyCardTitleFormatter
import app.ui.common.mediumTextStyle
import app.ui.common.noRippleClickable
import app.ui.common.regularTextStyle
import app.ui.components.IconTextButton
import app.ui.theme.PrimaryTextColor

/**
 * Info line shown under the money card section, either explaining that auto credit is forced
 * or that no credit option is available.
 */
@Composable
fun JalroTecNotice(isForced: Boolean) {
    // This spacer and the layout's 8 dp top padding together leave 16 dp above the notice.
    Spacer(modifier = Modifier.height(8.dp))
    // True picks the forced auto credit message; false picks the no credit option message.
    val text = if (isForced) {
        stringResource(R.string.alvora_credit_manage_page_add_credit_money_card_auto_credit_forced_text)
    } else {
        stringResource(R.string.alvora_credit_manage_page_add_credit_money_card_no_credit_option)
    }

    ConstraintLayout(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
    ) {
        val (icon, label) = createRefs()

        Icon(
            painter = painterResource(R.drawable.ic_info_circle_small),
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .constrainAs(icon) {
                    start.linkTo(parent.start)
                },
            tint = PrimaryTextColor,
        )

        Text(
            text = text,
            modifier = Modifier.constrainAs(label) {
                // The label starts 4 dp after the icon and is stretched to the parent's end, so
                // long text wraps instead of running past the edge.
                start.linkTo(icon.end, 4.dp)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            style = regularTextStyle(color = PrimaryTextColor, fontSize = 14.sp).copy(lineHeight = 20.sp),
        )
    }
}

@Composable
fun MoneyCardCreditContent(
    isEnabled: Boolean,
    isLoading: Boolean,
    moenyCards: List<MobilePaymentMoneyCard>,
    card: MobilePaymentMoneyCard,
    onCardClick: (MobilePaymentMoneyCard) -> Unit,
    onSwitchTap: () -> Unit,
    onConfirm: (MobilePaymentMoneyCard, Boolean) -> Unit,
    onMultipleCardsTap: () -> Unit,
) {
    // Used only for the title's end padding below.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val context = LocalContext.current
    // The formatter is recreated only when a different card is passed in.
    val titleFormatter = remember(card) { MoneyCardTitleFormatter(card) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        // Title row; with more than one card it opens the card picker
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable(onClick = {
                    if (moenyCards.size > 1) onMultipleCardsTap()
                }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a right-to-left layout the title gets no end padding; with left-to-right it
            // gets 4 dp.
            Text(
                text = stringResource(R.string.alvora_credit_manage_page_add_credit_money_card_section_title),
                modifier = Modifier.padding(end = if (isRtl) 0.dp else 4.dp),
                style = mediumTextStyle(color = PrimaryTextColor, fontSize = 14.sp),
            )

            // With two or more cards the card name is a dropdown button. With one card or none it
            // is plain text, and neither it nor the row reacts to taps.
            if (moenyCards.size > 1) {
                IconTextButton(
                    text = titleFormatter.format(context),
                    textStyle = mediumTextStyle(color = PrimaryTextColor, fontSize = 14.sp),
                    icon = ImageVector.vectorResource(R.drawable.ic_billing_report_drop_down),
                    onClick = { onMultipleCardsTap() },
                    iconPosition = IconPosition.TRAILING,
                    contentColor = PrimaryTextColor,
                    horizontalPadding = 0.dp,
                    verticalPadding = 0.dp,
                    iconSpacing = 8.dp,
                )
            } else {
                Text(
                    text = titleFormatter.format(context),
                    style = mediumTextStyle(color = PrimaryTextColor, fontSize = 14.sp),
                )
            }
        }

        // No conversion at all shows the no credit option notice. A conversion without settings
        // shows only CreditCardSection. Example: manual load not allowed and the subscription
        // option disabled gives only the forced notice. Manual load not allowed with the option
        // enabled gives only the subscription view. Manual load allowed gives CreditCardSection,
        // plus the subscription view unless the option is disabled.
        val conversion = card.alvoraCreditConversion
        if (conversion != null) {
            val settings = conversion.alvoraCreditSettings
            if (settings != null) {
                if (!settings.isManualLoadAllowed) {
                    if (settings.disableJalroTecOption) {
                        JalroTecNotice(isForced = true)
                    }
                } else {
                    // Passes on whichever card CreditCardSection reports as tapped.
                    CreditCardSection(card, isLoading, onAddBalanceToAlvoraCreditClicked = { onCardClick(it) })
                }

                if (!settings.disableJalroTecOption) {
                    Spacer(Modifier.height(10.dp))
                    // The view's enabled state follows the card's subscription flag, while its
                    // selected state follows this composable's isEnabled argument. A check change
                    // reports this card and the new value through onConfirm.
                    JalroTecSubscriptionView(
                        isEnabled = settings.jalroTecSubscribed,
                        isSelected = isEnabled,
                        onJalroTecInfoClicked = { onSwitchTap() },
                        onJalroTecCheckChange = { onConfirm(card, it) },
                    )
                }
            } else {
                CreditCardSection(card, isLoading, onAddBalanceToAlvoraCreditClicked = { onCardClick(it) })
            }
        } else {
            JalroTecNotice(isForced = false)
        }
    }
}
