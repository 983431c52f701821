/*
 * Shows a full-screen scrimmed overlay with a centered white card holding an error title and a
 * close action. The dialog keeps no visibility state of its own. It stays on screen until the
 * caller reacts to onDismiss by dropping it from composition. Tapping the close text is the only
 * path that calls onDismiss.
 */
package app.jalrotec.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import ralvolor.boldTextStyle
import ralvolor.clickableModifier
import ralvolor.regularTextStyle

@Composable
fun JalroTecErrorDialog(onDismiss: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.scrim, RectangleShape)
            // Consumes clicks on the backdrop; only the close text dismisses
            .clickableModifier { },
    ) {
        // Modifier order matters here: the first 16dp padding sits outside the white rounded
        // background as a margin from the screen edges, and the second sits inside it as the
        // card's content inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(16.dp)
                .align(Alignment.Center),
        ) {
            Text(
                text = stringResource(id = R.string.page_billing_report_auto_credit_error_dialog_title),
                style = boldTextStyle(ColorTokens.primaryText, 16.sp),
            )
            // A 24dp gap separates the title from the close action.
            Spacer(modifier = Modifier.height(24.dp))
            // Aligned to the card's end edge, this text is the only element that invokes
            // onDismiss.
            Text(
                text = stringResource(id = R.string.page_coupons_coupons_bottom_sheet_close_button),
                modifier = Modifier
                    .align(Alignment.End)
                    .clickableModifier { onDismiss() },
                textAlign = TextAlign.Center,
                style = regularTextStyle(ColorTokens.actionText, 14.sp),
            )
        }
    }
}
