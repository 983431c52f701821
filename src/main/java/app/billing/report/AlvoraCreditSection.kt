/*
 * Renders the credit card of the billing report. A bold title sits above a row with an icon and
 * balance label on the left and the formatted balance on the right. A full-width manage button is
 * added only when enableCreditSection is true, and its click is forwarded to the supplied
 * callback. The balance is formatted by one shared DecimalFormat declared at file level and
 * inserted into a template string resource.
 */
package app.billing.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.AddCreditSection
import com.alvora.tbapp.R
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle
import app.groceries.ui.ColorTokens
import java.text.DecimalFormat

/**
 * The format keeps at most two fraction digits, drops trailing zeros and uses no grouping.
 * Rounding is DecimalFormat's default half-even. For example, 12.0 gives ₪12, 12.5 gives ₪12.5 and
 * 3.456 gives ₪3.46. The decimal separator follows the default locale's symbols, and a negative
 * value is printed as -₪ followed by the digits.
 */
private val creditShekelFormat = DecimalFormat("₪#.##")

/**
 * credit is the raw balance to format. enableCreditSection controls whether the manage button is
 * drawn. The callback runs on every button click.
 */
@Composable
fun CreditSection(
    credit: Double,
    enableCreditSection: Boolean,
    onAlvoraCreditManageButtonClicked: () -> Unit
) {

    // The 8dp top padding is applied before the white background, so it shows as a gap between
    // this card and the content above. ActiveOrderList's card is built the same way.
    Box(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This row holds only the title; its full width keeps the title pinned to the start
            // edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.page_billing_report_10bis_credit_section_title),
                    textAlign = TextAlign.Start,
                    style = boldTextStyle(
                        color = ColorTokens.textPrimary,
                        fontSize = 18.sp
                    )
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // SpaceBetween puts the icon and label group at the start edge and the balance text at
            // the end edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is tinted with the icon colour token, which overrides the
                    // drawable's own colour.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_10bis_credit_white),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = ColorTokens.iconTint
                    )

                    Text(
                        text = stringResource(id = R.string.page_billing_report_10bis_credit_section_balance_title),
                        textAlign = TextAlign.Start,
                        style = boldTextStyle(
                            color = ColorTokens.textPrimary,
                            fontSize = 14.sp
                        )
                    )
                }

                // The formatted amount, such as ₪12.5, is passed as the format argument of the
                // balance template string.
                Text(
                    text = stringResource(
                        id = R.string.page_billing_report_balance_left_template,
                        creditShekelFormat.format(credit)
                    ),
                    textAlign = TextAlign.Start,
                    style = regularTextStyle(
                        color = ColorTokens.textHighlight,
                        fontSize = 14.sp
                    )
                )
            }
            // When this is false, the card ends right after the balance row with no extra spacer.
            if (enableCreditSection) {
                Spacer(modifier = Modifier.height(18.dp))
                // The button label is the action string wrapped in an AnnotatedString. The click
                // lambda calls onAlvoraCreditManageButtonClicked each time the button is pressed.
                AddCreditSection(
                    Modifier,
                    Modifier
                        .height(44.dp)
                        .fillMaxWidth(),
                    AnnotatedString(
                        stringResource(id = R.string.page_billing_report_10bis_credit_section_action_button_text)
                    ),
                    null,
                    false,
                    onClick = { onAlvoraCreditManageButtonClicked() },
                )
            }
        }
    }
}
