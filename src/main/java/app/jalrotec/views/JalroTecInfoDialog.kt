/*
 * Shows a full-screen scrimmed overlay with a centered card that explains auto credit through an
 * illustration, a title and a subtitle. While the dialog is composed, the status bar is tinted to
 * the scrim color. Both the backdrop tap and the close icon first set the status bar back to white
 * and then call onDismiss. Removing the dialog from composition is left to the caller.
 */
package app.jalrotec.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.alvora.tbapp.R
import ralvolor.boldTextStyle
import ralvolor.clickableModifier
import ralvolor.regularTextStyle

@Composable
fun JalroTecInfoDialog(onDismiss: () -> Unit) {
    val systemUiController = rememberSystemUiController()
    // Tints the status bar like the backdrop while the dialog is shown
    DisposableEffect(systemUiController) {
        systemUiController.setStatusBarColor(ColorTokens.scrim)
        // Nothing is restored on dispose, so the white status bar is set only by the two tap
        // handlers below.
        onDispose { }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.scrim, RectangleShape)
            .clickableModifier {
                // The status bar color is reset before onDismiss runs, so the change is issued
                // while this dialog is still composed.
                systemUiController.setStatusBarColor(Color.White)
                onDismiss()
            },
    ) {
        // As in the outer chain, padding before background leaves a 16dp margin around the white
        // rounded card.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(16.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                // Consumes clicks on the card so they don't reach the backdrop
                .clickableModifier { },
        ) {
            // Box stacks its children, so this close icon is drawn over the column in the top-end
            // corner. Its handler repeats the backdrop's reset-and-dismiss steps.
            Image(
                painter = painterResource(id = R.drawable.ic_close_grey_stroke),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .clickableModifier {
                        systemUiController.setStatusBarColor(Color.White)
                        onDismiss()
                    },
            )
            // This centered content column has 45dp side insets and 32dp top and bottom insets
            // inside the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 45.dp, vertical = 32.dp)
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null content description makes accessibility services treat the 85dp
                // illustration as decorative.
                Image(
                    painter = painterResource(id = R.drawable.auto_credit_info_illustration),
                    contentDescription = null,
                    modifier = Modifier.size(85.dp),
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(id = R.string.page_billing_report_charge_auto_credit),
                    style = boldTextStyle(ColorTokens.primaryText, 16.sp),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // TextAlign.Center centers each wrapped line of the subtitle within the column.
                Text(
                    text = stringResource(id = R.string.page_billing_report_auto_credit_info_subtitle),
                    textAlign = TextAlign.Center,
                    style = regularTextStyle(ColorTokens.primaryText, 14.sp),
                )
            }
        }
    }
}
