/*
 * Error panel for a failed payment amount, showing an illustration, a headline, a centred body
 * text and one full-width button that runs onRetryClicked. All three texts are string resources
 * picked by the error type, Generic or EmptyPayments. The column is padded to stay above the
 * navigation bar insets.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.PrimaryButton
import app.groceries.ui.ColorTokens
import typography.TextStyles
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.pre.checkout.views.compose.PaymentAmountErrorType

@Composable
fun PaymentAmountError(
    paymentAmountErrorType: PaymentAmountErrorType?,
    onRetryClicked: () -> Unit,
) {
    // The !! throws NullPointerException for a null type, so callers must pass a value even though
    // the parameter is nullable; after this line the variable is smart-cast to non-null for the
    // next two whens.
    val headlineContent = when (paymentAmountErrorType!!) {
        PaymentAmountErrorType.Generic -> {
            R.string.generic_error_title
        }

        PaymentAmountErrorType.EmptyPayments -> {
            R.string.empty_payments_error_title
        }
    }
    val subheadContent = when (paymentAmountErrorType) {
        PaymentAmountErrorType.Generic -> {
            R.string.generic_error_body
        }

        PaymentAmountErrorType.EmptyPayments -> {
            R.string.empty_payments_error_body
        }
    }
    // Generic gets a try-again label, while EmptyPayments gets its own button text; in both cases
    // the click runs onRetryClicked.
    val buttonContent = when (paymentAmountErrorType) {
        PaymentAmountErrorType.Generic -> {
            R.string.try_again
        }

        PaymentAmountErrorType.EmptyPayments -> {
            R.string.empty_payments_error_button
        }
    }
    // The navigation bar insets keep the button clear of the system bar, and 24 dp of extra space
    // is added on top.
    val rootModifier = Modifier
        .windowInsetsPadding(WindowInsets.navigationBars)
        .padding(top = 24.dp)
    Column(modifier = rootModifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A null contentDescription marks the illustration as decorative for accessibility
        // services.
        Image(painter = painterResource(R.drawable.partial_reorder_illustration), contentDescription = null)
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(headlineContent),
            style = TextStyles.bold(color = ColorTokens.textPrimary, fontSize = 20.sp)
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(subheadContent),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyles.regular(color = ColorTokens.textPrimary, fontSize = 14.sp)
        )
        Spacer(Modifier.height(32.dp))
        // enabled and isLoading are fixed here, so the button's look does not reflect a retry that
        // is still running.
        PrimaryButton(
            onClick = onRetryClicked,
            enabled = true,
            text = stringResource(buttonContent),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            isLoading = false,
            backgroundColor = ColorTokens.buttonBackground,
            contentColor = ColorTokens.buttonContent,
            disabledContentColor = ColorTokens.buttonDisabledContent,
        )
        Spacer(Modifier.height(16.dp))
    }
}
