/*
 * Holds a small set of base colour literals and many more names that copy them, so a name that
 * copies a base changes when that base changes. Some names repeat another base's literal without
 * copying it, and those change only on their own. Names that differ only in the case of their
 * first letter carry a JvmName, because both would otherwise compile to the same Java getter.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's named colours for Compose screens: one palette (primary #00A082) under every name the screens use.
 * From Java, [buttonBackground] and [hintText] are read through static getters of their own names
 * (`AppColors.buttonBackground()`), which return the packed colour as a long.
 */
object AppColors {
    val primary = Color(0xFF00A082)
    /**
     * Primary and primary would both compile to getPrimary(), so this getter becomes
     * getPrimaryUpper(). The later Upper names follow the same rule.
     */
    @get:JvmName("getPrimaryUpper")
    val Primary = primary
    val accent = Color(0xFFFF8000)
    /**
     * This has the same literal as textSecondary but is a separate value, so editing one leaves
     * the other unchanged.
     */
    val secondary = Color(0xFF5C6670)
    val background = Color(0xFFFFFFFF)
    val surface = Color(0xFFFFFFFF)
    val outline = Color(0xFFDADDE0)
    /**
     * The object initializes its properties top to bottom, so each alias is declared below the
     * value it copies.
     */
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
    @JvmStatic @get:JvmName("hintText")
    val hintText = Color(0xFF9AA1A8)
    val actionButtonText = primary

    @JvmStatic @get:JvmName("buttonBackground")
    val buttonBackground = primary
    /**
     * The switchUncheckedTrackColor in Colors.kt has an equal literal but does not copy this
     * value.
     */
    val disabledButtonBackground = Color(0xFFC4C9CE)
    val closeButtonBackground = Color(0xFFF2F3F4)
    /**
     * This equals closeButtonBackground's literal but is not an alias of it.
     */
    val dateBackground = Color(0xFFF2F3F4)

    val futureOrder = accent
    val closed = error
    val etaSoonBackground = Color(0xFFE0F5F0)
    val etaLateBackground = Color(0xFFFDE7E6)

    // Text
    val primaryText = textPrimary
    /**
     * PrimaryText and primaryText would clash as getPrimaryText(). primaryTextColor has a distinct
     * name and needs no rename.
     */
    @get:JvmName("getPrimaryTextUpper")
    val PrimaryText = textPrimary
    val primaryTextColor = textPrimary
    val strongText = textPrimary
    val SectionTitle = textPrimary
    @get:JvmName("getTextSecondaryUpper")
    val TextSecondary = textSecondary
    val bodyText = textSecondary
    val regularText = textSecondary
    val subtitle = textSecondary
    val fieldLabel = textSecondary
    /**
     * This is a base of its own, and mutedText, buttonDisabledContent and ActionDisabled copy it.
     */
    val TextDisabled = Color(0xFFB4BABB)
    val mutedText = TextDisabled
    val TextHint = hintText
    val ActionText = actionButtonText
    val outlinedButtonText = actionButtonText
    val textButtonColor = actionButtonText
    @get:JvmName("getErrorUpper")
    val Error = error
    val ErrorText = error

    // Accent and highlights
    @get:JvmName("getAccentUpper")
    val Accent = accent
    val highlightText = accent
    @get:JvmName("getHighlightTextUpper")
    val HighlightText = accent
    val HighlightBackground = Color(0xFFFFF2E5)

    // Backgrounds, lines and fields
    val ScreenBackground = background
    @get:JvmName("getDividerUpper")
    val Divider = divider
    val DividerLine = divider
    val cardBorder = divider
    val BorderDefault = outline
    val BorderSelected = primary
    val FieldIndicator = outline
    val fieldBorder = outline
    val fieldAccent = primary
    val Cursor = primary
    /**
     * Badges reuse other backgrounds: the enabled badge uses the soon-ETA colour and the disabled
     * badge uses the close-button grey.
     */
    val BadgeBackground = etaSoonBackground
    val BadgeBackgroundDisabled = closeButtonBackground
    val SegmentBackground = dateBackground
    @get:JvmName("getProgressUpper")
    val Progress = progress
    val loadingIndicator = progress

    // Buttons and actions
    val buttonContent = Color.White
    val buttonDisabled = disabledButtonBackground
    val buttonDisabledContent = TextDisabled
    val ButtonPrimary = buttonBackground
    val ButtonPrimaryDisabled = disabledButtonBackground
    val ButtonPrimaryDisabledText = Color.White
    val ButtonBorder = border
    val ActionEnabled = action
    val ActionDisabled = TextDisabled
    val secondaryButton = closeButtonBackground
    val secondaryButtonColor = closeButtonBackground
}
