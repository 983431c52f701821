package app.theme

import androidx.compose.ui.graphics.Color

/** The colours the login, account and order-option screens name, on the app's palette ([theme.AppColors]). */
object AppColors {
    val primary = theme.AppColors.primary
    val accent = theme.AppColors.accent
    val secondary = theme.AppColors.secondary
    val surface = theme.AppColors.surface
    val divider = theme.AppColors.divider
    val bodyText = theme.AppColors.textSecondary
    val buttonBackground = theme.AppColors.buttonBackground
    val buttonContent = Color.White
    val buttonDisabled = theme.AppColors.disabledButtonBackground

    val textPrimary = theme.AppColors.textPrimary
    @get:JvmName("getTextPrimaryUpper")
    val TextPrimary = textPrimary
    val PrimaryText = textPrimary
    val TextHint = theme.AppColors.hintText
    val ActionText = theme.AppColors.actionButtonText
    val ScreenBackground = theme.AppColors.background
    val DividerLine = theme.AppColors.divider

    val Error = theme.AppColors.error
    val ErrorText = theme.AppColors.error
    val Cursor = theme.AppColors.primary
    val FieldIndicator = theme.AppColors.outline
    val Progress = theme.AppColors.progress

    val ButtonPrimary = theme.AppColors.buttonBackground
    val ButtonPrimaryDisabled = theme.AppColors.disabledButtonBackground
    val ButtonPrimaryDisabledText = Color.White
    val ButtonBorder = theme.AppColors.border
}
