/*
 * Composable shown when the cart is below the minimum order: an illustration, a bold title with
 * the minimum value, a centred body giving the shortfall, and a button that calls
 * onBackToMenuClicked. The shortfall is computed in a remembered state, keyed on both amounts. The
 * column is padded by the navigation bar insets, so its content sits above the system navigation.
 */
package app.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.PrimaryButton
import com.alvora.tbapp.R
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle
import app.groceries.ui.ColorTokens

@Composable
public fun MinimumOrderMessage(
    minimumOrderValue: Double,
    cartTotal: Double,
    includeDeliveryFeeClarification: Boolean,
    onBackToMenuClicked: () -> Unit
) {
    // This is recomputed only when either input changes; for example, a minimum of 15.0 and a
    // total of 9.5 give 5.5. No clamping is applied, so a total above the minimum yields a
    // negative amount.
    val missingAmount = remember(minimumOrderValue, cartTotal) {
        mutableDoubleStateOf(minimumOrderValue - cartTotal)
    }
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(top = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the illustration as decorative for accessibility
        // services.
        Image(
            painter = painterResource(R.drawable.minimum_not_reached_illustration),
            contentDescription = null
        )
        Spacer(Modifier.height(24.dp))
        // minimumOrderValue fills the title's format argument, and the missing amount fills the
        // body text's.
        Text(
            text = stringResource(R.string.page_shopping_cart_missing_minimum_title, minimumOrderValue),
            style = boldTextStyle(color = ColorTokens.textColor, fontSize = 20.sp)
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.page_shopping_cart_missing_minimum_text, missingAmount.doubleValue))
                // The newline is appended even without the disclaimer, so the text can end on an
                // empty line.
                append("\n")
                if (includeDeliveryFeeClarification) {
                    // The delivery fee disclaimer is added only when the caller asks for it.
                    append(stringResource(R.string.page_shopping_cart_delivery_fee_disclaimer))
                }
            },
            textAlign = TextAlign.Center,
            style = regularTextStyle(color = ColorTokens.textColor, fontSize = 14.sp)
        )
        Spacer(Modifier.height(32.dp))
        PrimaryButton(
            Modifier.padding(horizontal = 16.dp),
            Modifier.fillMaxWidth().height(44.dp),
            buildAnnotatedString {
                append(stringResource(R.string.page_shopping_cart_missing_minimum_primary_button_text))
            },
            0.dp,
            onClick = { onBackToMenuClicked() }
        )
        // The final 16 dp gap lies inside the inset padding, below the button.
        Spacer(Modifier.height(16.dp))
    }
}
