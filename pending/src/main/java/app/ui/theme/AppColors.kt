package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the app's Compose screens.
 */
object AppColors {
    val TextPrimary = Color(0xFF242E30)
    val TextSecondary = Color(0xFF5F6B6D)
    val TextDisabled = Color(0xFFB4BABB)
    val Divider = Color(0xFFE5E7E8)
    val BorderDefault = Color(0xFFD9DDDE)
    val BorderSelected = Color(0xFFFF8000)
    val BadgeBackground = Color(0xFFE3F4E8)
    val BadgeBackgroundDisabled = Color(0xFFF0F1F1)
    val SegmentBackground = Color(0xFFF5F3F1)
    val SectionTitle = Color(0xFF242E30)
    val ActionEnabled = Color(0xFFFF8000)
    val ActionDisabled = Color(0xFFB4BABB)
    val HighlightBackground = Color(0xFFFFF2E5)
    val HighlightText = Color(0xFFFF8000)
    val Accent = Color(0xFFFF8000)

    val textColor = Color(0xFF242E30)
    val primaryText = Color(0xFF242E30)
    val highlightText = Color(0xFFFF8000)
    val subtitle = Color(0xFF5F6B6D)
    val cardBorder = Color(0xFFE5E7E8)
    val loadingIndicator = Color(0xFFFF8000)
    val fieldBorder = Color(0xFFD9DDDE)
    val fieldAccent = Color(0xFFFF8000)
    val fieldLabel = Color(0xFF5F6B6D)
    val buttonBackground = Color(0xFFFF8000)
    val buttonContent = Color(0xFFFFFFFF)
    val buttonDisabledContent = Color(0xFFB4BABB)
    val progress = Color(0xFFFF8000)
}
