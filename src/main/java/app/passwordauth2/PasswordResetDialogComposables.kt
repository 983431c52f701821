/*
 * Wraps the reset dialog title in a composable lambda, so it can be passed wherever a content
 * lambda is expected.
 */
package app.passwordauth2

import androidx.compose.runtime.Composable

internal val passwordResetDialogContent: @Composable () -> Unit = { PasswordResetDialogTitle() }
