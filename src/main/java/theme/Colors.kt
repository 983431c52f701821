/*
 * Exposes top-level colour names that mostly read AppColors, so they follow its palette, plus a
 * few literals for scrims and switches. TextColors and TBColor regroup the same values by role.
 */
package theme

import androidx.compose.ui.graphics.Color

val PrimaryTextColor = AppColors.textPrimary
/**
 * Top-level names share one Java class, so primaryTextColor needs a getter name apart from
 * PrimaryTextColor's.
 */
@get:JvmName("getPrimaryTextColorLower")
val primaryTextColor = PrimaryTextColor
val SecondaryTextColor = AppColors.textSecondary
val ActionTextColor = AppColors.primary
@get:JvmName("getActionTextColorLower")
val actionTextColor = ActionTextColor
val HintTextColor = AppColors.hintText
val DividerColor = AppColors.divider
val BackgroundColor = AppColors.background
val TourBackgroundColor = Color(0xB3000000)
/**
 * In ARGB, alpha 0x99 is 153 of 255, which gives black at 60% opacity.
 */
val scrimColor = Color(0x99000000)
val switchCheckedThumbColor = Color(0xFFFFFFFF)
val switchCheckedTrackColor = AppColors.primary
val switchUncheckedThumbColor = Color(0xFFFFFFFF)
val switchUncheckedTrackColor = Color(0xFFC4C9CE)

/** Text colours by role. */
object TextColors {
    val Default = PrimaryTextColor
    val Secondary = SecondaryTextColor
}

/** Material-like colour roles. */
object TBColor {
    val primary = AppColors.primary
    val outline = AppColors.outline
    val onSurface = PrimaryTextColor
    val onSurfaceVariant = AppColors.textSecondary
    val progress = AppColors.progress
    val progressTrack = AppColors.divider
}
