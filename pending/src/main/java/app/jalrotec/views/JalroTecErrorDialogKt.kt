/*
 * Draws a modal error overlay: a full-screen scrim with a centred white card holding one bold
 * message and one action text that reports dismissal through onDismiss. It keeps no visibility
 * state, so it stays on screen while the caller composes it, and hiding it after onDismiss is up
 * to the caller.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import theme.actionTextColor
import theme.primaryTextColor
import theme.scrimColor
import ralvolor.regularTextStyle as bodyTextStyle
import ralvolor.clickableModifier as clickableArea
import ralvolor.boldTextStyle as titleTextStyle

@Composable
fun JalroTecErrorDialog(onDismiss: () -> Unit) {
    // Fills the whole screen, so a tap anywhere outside the card hits the scrim and never calls
    // onDismiss.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(scrimColor)
            // Swallows clicks on the overlay itself
            .clickableArea {},
    ) {
        // Modifier order matters: the first 16.dp padding is the margin outside the white rounded
        // background, and the second is the spacing between its edge and the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(16.dp)
                .align(Alignment.Center),
        ) {
            Text(
                text = stringResource(R.string.page_billing_report_auto_credit_error_dialog_title),
                style = titleTextStyle(primaryTextColor, 16.sp),
            )
            Spacer(modifier = Modifier.height(24.dp))
            // This text is the only element that calls onDismiss.
            Text(
                text = stringResource(R.string.page_coupons_coupons_bottom_sheet_close_button),
                modifier = Modifier
                    .align(Alignment.End)
                    .clickableArea { onDismiss() },
                textAlign = TextAlign.Center,
                style = bodyTextStyle(actionTextColor, 14.sp),
            )
        }
    }
}
