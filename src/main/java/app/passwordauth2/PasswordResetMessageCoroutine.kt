/*
 * Shows a snackbar saying that the password reset is complete, reading the text from resources and
 * suspending until the snackbar is dismissed.
 */
package app.passwordauth2

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.alvora.tbapp.R

suspend fun PasswordResetMessageCoroutine(
    snackbarHost: SnackbarHostState,
    context: Context
) {
    val message = context.getString(R.string.page_reset_password_message_completed)
    snackbarHost.showSnackbar(message)
}
