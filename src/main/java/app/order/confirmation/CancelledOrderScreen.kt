/*
 * Builds the cancelled-order panel as a white, 16dp-padded column: a body-styled message, a 16dp
 * gap, then a 48dp-high accent button with 8dp rounded corners. The screen holds no state of its
 * own. Its only interaction is the button click, which goes straight to the view model, so
 * whatever follows a cancellation is decided there.
 */
package app.order.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.orderconfirmation.OrderConfirmationViewModel
import app.groceries.ui.ColorTokens
import app.ui.typography.TextStyles
import com.alvora.tbapp.R

// ---------------------------------------------------------------------------
// Cancelled order UI
// ---------------------------------------------------------------------------

/**
 * Displays the cancelled order message followed by a full-width button
 * whose click is forwarded to [viewModel].
 *
 * @param viewModel The OrderConfirmationViewModel.
 */
@Composable
fun CancelledOrderScreen(viewModel: OrderConfirmationViewModel) {
    // The background is applied before the padding, so white covers the full width and the 16dp
    // inset affects only the children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
    ) {
        // Cancellation text
        Text(
            text = stringResource(R.string.page_order_confirmation_cancelled_order_to_restaurant_text),
            style = TextStyles.body(
                0,
                28,
                ColorTokens.textPrimary,
                14.sp
            )
        )

        // The button adds its own 8dp vertical padding, so the visible gap between the text and
        // the button is 16 + 8 = 24dp.
        Spacer(modifier = Modifier.height(16.dp))

        // Action button
        Button(
            onClick = { viewModel.onCancelledOrderButtonClicked() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .height(48.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = ColorTokens.accent,
                contentColor = Color.White,
            ),
            content = cancelButtonContent
        )
    }
}
