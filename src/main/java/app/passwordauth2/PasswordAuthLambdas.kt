/*
 * Draws the password reset dialog's title as bold 16 sp text in the primary text colour, with its
 * wording taken from string resources.
 */
package app.passwordauth2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import ralvolor.boldTextStyleDefaults
import com.alvora.tbapp.R

@Composable
internal fun PasswordResetDialogTitle() {
    Text(
        text = stringResource(R.string.page_password_reset_password_dialog_title),
        style = boldTextStyleDefaults(color = ColorTokens.textPrimary, fontSize = 16.sp)
    )
}
