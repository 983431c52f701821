package design

/** The colours the reorder sheets name, taken from the app's theme colours. */
object AppColors {
    val outlinedButtonText = theme.AppColors.actionButtonText
    val primaryText = theme.AppColors.textPrimary
    val secondaryButton = theme.AppColors.closeButtonBackground
}
