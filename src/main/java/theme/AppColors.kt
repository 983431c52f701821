package theme

import androidx.compose.ui.graphics.Color

/** The app's named colours for Compose screens. */
object AppColors {
    val primary = Color(0xFF00A082)
    @get:JvmName("getPrimaryUpper")
    val Primary = primary
    val accent = Color(0xFFFF8000)
    val secondary = Color(0xFF5C6670)
    val background = Color(0xFFFFFFFF)
    val surface = Color(0xFFFFFFFF)
    val outline = Color(0xFFDADDE0)
    val border = outline
    val divider = Color(0xFFE8EAEC)
    val error = Color(0xFFE5322D)
    val link = Color(0xFF1A73E8)
    val action = primary
    val progress = primary

    val textPrimary = Color(0xFF1F2A33)
    @get:JvmName("getTextPrimaryUpper")
    val TextPrimary = textPrimary
    val textSecondary = Color(0xFF5C6670)
    val text = textPrimary
    val textColor = textPrimary
    val head = textPrimary
    val body = textSecondary
    val subtitleText = textSecondary
    val sheetTitleText = textPrimary
    val hintText = Color(0xFF9AA1A8)
    val actionButtonText = primary

    val buttonBackground = primary
    val disabledButtonBackground = Color(0xFFC4C9CE)
    val closeButtonBackground = Color(0xFFF2F3F4)
    val dateBackground = Color(0xFFF2F3F4)

    val futureOrder = accent
    val closed = error
    val etaSoonBackground = Color(0xFFE0F5F0)
    val etaLateBackground = Color(0xFFFDE7E6)
}
