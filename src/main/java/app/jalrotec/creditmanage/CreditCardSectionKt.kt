/*
 * Renders one white card that shows a money card's available credit on one side and one of three
 * states on the other. While isFromReport is set it shows a spinner. When the jalroTecSubscribed
 * setting is true it shows a subscribed label. Otherwise it shows an add-balance button that
 * passes this card to the callback.
 */
package app.jalrotec.creditmanage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import app.calendar.ui.ConfirmButton
import app.groceries.ui.ColorTokens
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle
import java.text.DecimalFormat

/**
 * Same pattern as the banner amount, so 50.0 renders as ₪50.00.
 */
private val shekelFormat = DecimalFormat("₪#,##0.00")

@Composable
internal fun CreditCardSection(
    card: MobilePaymentMoneyCard,
    isFromReport: Boolean,
    onAddBalanceToAlvoraCreditClicked: (MobilePaymentMoneyCard) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
            pressedElevation = 2.dp,
            focusedElevation = 2.dp,
        ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // If the conversion or its availableAmount is null, the text is empty rather than a
            // zero amount; maxLines = 1 keeps the row a single line high.
            Text(
                modifier = Modifier.padding(end = 8.dp),
                text = card.alvoraCreditConversion?.availableAmount?.let { shekelFormat.format(it) } ?: "",
                maxLines = 1,
                style = boldTextStyleDefaults(
                    color = ColorTokens.primaryText,
                    fontSize = 20.sp,
                ).copy(lineHeight = 28.sp),
            )
            // The order of checks matters: isFromReport wins over the subscription check, so a
            // subscribed card still shows only the spinner in that mode.
            if (isFromReport) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = ColorTokens.accent,
                    strokeWidth = 2.dp,
                )
            } else if (card.alvoraCreditConversion?.alvoraCreditSettings?.jalroTecSubscribed == true) {
                // Reached only when isFromReport is false and the setting is exactly true; a null
                // conversion or settings object falls through to the button.
                Text(
                    modifier = Modifier.padding(end = 8.dp),
                    text = stringResource(id = R.string.page_billing_report_auto_credit_auto_credit_subscribed_text),
                    maxLines = 1,
                    style = regularTextStyle(
                        color = ColorTokens.statusText,
                        fontSize = 14.sp,
                    ).copy(lineHeight = 24.sp),
                )
            } else {
                ConfirmButton(
                    Modifier.wrapContentWidth(),
                    Modifier.height(32.dp),
                    buildAnnotatedString {
                        append(stringResource(id = R.string.page_billing_report_10bis_credit_section_button_text))
                    },
                    RoundedCornerShape(800.dp),
                    false,
                    !(card.alvoraCreditConversion?.availableAmount == 0.0),
                    14.sp,
                    remember(onAddBalanceToAlvoraCreditClicked, card) { { onAddBalanceToAlvoraCreditClicked(card) } },
                )
            }
        }
    }
}
