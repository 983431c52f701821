/*
 * Maps every on-screen colour role to one entry of a small private palette. Roles that share an
 * entry always render the same, and changing a palette value moves all of them at once. Each
 * public role is a read-only val fixed when the object initialises, with no logic between role and
 * palette. Compose code reads the roles as properties. Java code calls the static getters made by
 * JvmStatic under the JvmName each one declares. bold and regular wrap a role colour and a size
 * into a TextStyle.
 */
package app.groceries.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * The app's colour tokens, named by the role each colour plays on screen.
 *
 * Every token is a Compose [Color]. From Java, a token is read through its static getter, which
 * carries the token's own name and returns the packed colour as a long: `ColorTokens.textPrimary()`.
 */
object ColorTokens {
    // The palette the roles draw from; declared first so the roles below see them initialised.
    private val Brand = Color(0xFFFF5A00)
    /**
     * Colors here are written as 0xAARRGGBB, so the leading FF on every palette entry except Scrim
     * and BlackOpacity8 means fully opaque. BrandLight backs the light fills that pair with Brand:
     * checked tracks, tags, labels, and the selected and pending backgrounds.
     */
    private val BrandLight = Color(0xFFFFEDE3)
    /**
     * Used by onSecondaryContainer, poolPassedStrip and poolPendingText only.
     */
    private val BrandDark = Color(0xFFB33F00)
    /**
     * Courier backs two tokens, alvoRaCourierAccent and courierAccent, so either name gives the
     * same colour.
     */
    private val Courier = Color(0xFF00A082)
    /**
     * Shared by dineInContent, dineInIcon and DineInText.
     */
    private val DineIn = Color(0xFF6A3FC7)
    /**
     * link, linkColor and linkText all read this entry.
     */
    private val Link = Color(0xFF1C6CD6)
    private val Ink = Color(0xFF1F1F1F)
    /**
     * Grey800 is the only role that uses DarkGrey.
     */
    private val DarkGrey = Color(0xFF424242)
    /**
     * The colour of most secondary, hint, muted, inactive and unselected roles.
     */
    private val InkSecondary = Color(0xFF6E6E6E)
    /**
     * Feeds the disabled and unavailable roles and the unchecked switch thumbs, and also hintGray.
     */
    private val Disabled = Color(0xFFBDBDBD)
    /**
     * White is the default for screen, card and content backgrounds and for text and loaders drawn
     * on Brand, such as buttonText and buttonLoader.
     */
    private val White = Color(0xFFFFFFFF)
    /**
     * The Surface palette entry is not the public surface token, which is White. The grey fills
     * (badges, banners, inputs, disabled backgrounds) use this entry.
     */
    private val Surface = Color(0xFFF5F5F5)
    /**
     * Line backs every divider, border and outline role and the unchecked tracks.
     */
    private val Line = Color(0xFFE6E6E6)
    /**
     * The single colour behind all six drag-handle and sheet-handle tokens.
     */
    private val Handle = Color(0xFFCCCCCC)
    /**
     * error, Error, errorIconTint and ErrorText share this entry.
     */
    private val Alert = Color(0xFFD93025)
    /**
     * Alpha 0x99 is 153 of 255, about 60% opaque black. Only the scrim role reads it.
     */
    private val Scrim = Color(0x99000000)
    /**
     * Alpha 0x14 is 20 of 255, about 7.8%, which rounds to the 8 in the name. Only blackOpacity008
     * uses it.
     */
    private val BlackOpacity8 = Color(0x14000000)

    /**
     * Color is an inline value class, so Kotlin would give these getters mangled JVM names.
     * JvmName replaces that with the token's own name. Tokens that differ only in case, like
     * accent and Accent, still produce two distinct static methods because JVM names are
     * case-sensitive.
     */
    @JvmStatic @get:JvmName("accent") val accent: Color = Brand
    @JvmStatic @get:JvmName("Accent") val Accent: Color = Brand
    @JvmStatic @get:JvmName("actionText") val actionText: Color = Brand
    @JvmStatic @get:JvmName("Active") val Active: Color = Brand
    @JvmStatic @get:JvmName("alvoRaCourierAccent") val alvoRaCourierAccent: Color = Courier
    /**
     * background, Background, backgroundColor, screenBackground, cardBackground and
     * contentBackground are all White, so they are interchangeable today.
     */
    @JvmStatic @get:JvmName("background") val background: Color = White
    @JvmStatic @get:JvmName("Background") val Background: Color = White
    @JvmStatic @get:JvmName("backgroundColor") val backgroundColor: Color = White
    /**
     * badgeBackground takes the Surface palette grey, not the surface token.
     */
    @JvmStatic @get:JvmName("badgeBackground") val badgeBackground: Color = Surface
    @JvmStatic @get:JvmName("BadgeBackground") val BadgeBackground: Color = Surface
    @JvmStatic @get:JvmName("badgeText") val badgeText: Color = Ink
    @JvmStatic @get:JvmName("bannerBackground") val bannerBackground: Color = Surface
    @JvmStatic @get:JvmName("bannerText") val bannerText: Color = Ink
    @JvmStatic @get:JvmName("base") val base: Color = Ink
    @JvmStatic @get:JvmName("blackOpacity008") val blackOpacity008: Color = BlackOpacity8
    @JvmStatic @get:JvmName("bodyText") val bodyText: Color = Ink
    @JvmStatic @get:JvmName("border") val border: Color = Line
    @JvmStatic @get:JvmName("Border") val Border: Color = Line
    /**
     * BottomSheetHandle, dragHandle, dragHandleColor, handle, handleColor and sheetHandle all
     * resolve to Handle.
     */
    @JvmStatic @get:JvmName("BottomSheetHandle") val BottomSheetHandle: Color = Handle
    @JvmStatic @get:JvmName("brand") val brand: Color = Brand
    @JvmStatic @get:JvmName("buttonBackground") val buttonBackground: Color = Brand
    @JvmStatic @get:JvmName("ButtonBackground") val ButtonBackground: Color = Brand
    @JvmStatic @get:JvmName("buttonColor") val buttonColor: Color = Brand
    @JvmStatic @get:JvmName("buttonContainer") val buttonContainer: Color = Brand
    /**
     * buttonContent, ButtonContent, buttonText and ButtonText are White, matching the Brand button
     * backgrounds above.
     */
    @JvmStatic @get:JvmName("buttonContent") val buttonContent: Color = White
    @JvmStatic @get:JvmName("ButtonContent") val ButtonContent: Color = White
    /**
     * Disabled button content uses Disabled, but no disabled button background token is defined
     * here. disabledBackground (Surface) is the nearest role.
     */
    @JvmStatic @get:JvmName("buttonDisabledContent") val buttonDisabledContent: Color = Disabled
    @JvmStatic @get:JvmName("ButtonDisabledContent") val ButtonDisabledContent: Color = Disabled
    @JvmStatic @get:JvmName("buttonLoader") val buttonLoader: Color = White
    @JvmStatic @get:JvmName("buttonText") val buttonText: Color = White
    @JvmStatic @get:JvmName("ButtonText") val ButtonText: Color = White
    @JvmStatic @get:JvmName("captionText") val captionText: Color = InkSecondary
    @JvmStatic @get:JvmName("cardBackground") val cardBackground: Color = White
    @JvmStatic @get:JvmName("checkboxChecked") val checkboxChecked: Color = Brand
    @JvmStatic @get:JvmName("CheckedThumb") val CheckedThumb: Color = Brand
    /**
     * The checked pair here (Brand thumb, BrandLight track) equals switchThumbChecked and
     * switchTrackChecked further down.
     */
    @JvmStatic @get:JvmName("CheckedTrack") val CheckedTrack: Color = BrandLight
    @JvmStatic @get:JvmName("closeButtonBackground") val closeButtonBackground: Color = White
    @JvmStatic @get:JvmName("color") val color: Color = Ink
    @JvmStatic @get:JvmName("confirmTextColor") val confirmTextColor: Color = Ink
    @JvmStatic @get:JvmName("contentBackground") val contentBackground: Color = White
    @JvmStatic @get:JvmName("contentColor") val contentColor: Color = Ink
    @JvmStatic @get:JvmName("controlBackground") val controlBackground: Color = Surface
    @JvmStatic @get:JvmName("couponText") val couponText: Color = Brand
    @JvmStatic @get:JvmName("courierAccent") val courierAccent: Color = Courier
    @JvmStatic @get:JvmName("creditIcon") val creditIcon: Color = Brand
    @JvmStatic @get:JvmName("creditText") val creditText: Color = Brand
    @JvmStatic @get:JvmName("cursor") val cursor: Color = Brand
    @JvmStatic @get:JvmName("cursorColor") val cursorColor: Color = Brand
    /**
     * Default, Neutral, base and color all resolve to Ink, the body-text colour.
     */
    @JvmStatic @get:JvmName("Default") val Default: Color = Ink
    @JvmStatic @get:JvmName("dialogTitle") val dialogTitle: Color = Ink
    @JvmStatic @get:JvmName("dineInContent") val dineInContent: Color = DineIn
    @JvmStatic @get:JvmName("dineInIcon") val dineInIcon: Color = DineIn
    @JvmStatic @get:JvmName("DineInText") val DineInText: Color = DineIn
    @JvmStatic @get:JvmName("disabledBackground") val disabledBackground: Color = Surface
    @JvmStatic @get:JvmName("disabledText") val disabledText: Color = Disabled
    @JvmStatic @get:JvmName("disclaimerBackground") val disclaimerBackground: Color = Surface
    @JvmStatic @get:JvmName("divider") val divider: Color = Line
    /**
     * The four divider spellings are all Line. The package-level DividerColor in
     * GroceriesColors.kt is a separate val that reads divider and so has the same value.
     */
    @JvmStatic @get:JvmName("DIVIDER_COLOR") val DIVIDER_COLOR: Color = Line
    @JvmStatic @get:JvmName("dividerColor") val dividerColor: Color = Line
    @JvmStatic @get:JvmName("DividerColor") val DividerColor: Color = Line
    @JvmStatic @get:JvmName("dragHandle") val dragHandle: Color = Handle
    @JvmStatic @get:JvmName("dragHandleColor") val dragHandleColor: Color = Handle
    @JvmStatic @get:JvmName("editModeColor") val editModeColor: Color = Brand
    @JvmStatic @get:JvmName("emptyStateText") val emptyStateText: Color = Ink
    @JvmStatic @get:JvmName("error") val error: Color = Alert
    @JvmStatic @get:JvmName("Error") val Error: Color = Alert
    @JvmStatic @get:JvmName("errorIconTint") val errorIconTint: Color = Alert
    @JvmStatic @get:JvmName("ErrorText") val ErrorText: Color = Alert
    /**
     * A field's border is Line and its fill is Surface. focusedFieldColor switches to Brand.
     */
    @JvmStatic @get:JvmName("fieldBorder") val fieldBorder: Color = Line
    @JvmStatic @get:JvmName("fieldColor") val fieldColor: Color = Surface
    @JvmStatic @get:JvmName("focusedFieldColor") val focusedFieldColor: Color = Brand
    @JvmStatic @get:JvmName("Grey800") val Grey800: Color = DarkGrey
    @JvmStatic @get:JvmName("handle") val handle: Color = Handle
    @JvmStatic @get:JvmName("handleColor") val handleColor: Color = Handle
    @JvmStatic @get:JvmName("headline") val headline: Color = Ink
    @JvmStatic @get:JvmName("highlight") val highlight: Color = Brand
    @JvmStatic @get:JvmName("highlightColor") val highlightColor: Color = Brand
    @JvmStatic @get:JvmName("highlightText") val highlightText: Color = Brand
    @JvmStatic @get:JvmName("hint") val hint: Color = InkSecondary
    /**
     * hintGray resolves to Disabled, while hint and hintText resolve to InkSecondary, so the hint
     * tokens are not interchangeable.
     */
    @JvmStatic @get:JvmName("hintGray") val hintGray: Color = Disabled
    @JvmStatic @get:JvmName("hintText") val hintText: Color = InkSecondary
    @JvmStatic @get:JvmName("iconBrand") val iconBrand: Color = Brand
    @JvmStatic @get:JvmName("iconDisabled") val iconDisabled: Color = Disabled
    @JvmStatic @get:JvmName("iconLabelText") val iconLabelText: Color = Ink
    @JvmStatic @get:JvmName("iconTint") val iconTint: Color = Ink
    @JvmStatic @get:JvmName("imageBackground") val imageBackground: Color = Surface
    @JvmStatic @get:JvmName("inactive") val inactive: Color = InkSecondary
    @JvmStatic @get:JvmName("Inactive") val Inactive: Color = InkSecondary
    @JvmStatic @get:JvmName("indicator") val indicator: Color = Brand
    /**
     * indicatorColor is Line, unlike indicator, which is Brand. The two names give different
     * colours.
     */
    @JvmStatic @get:JvmName("indicatorColor") val indicatorColor: Color = Line
    @JvmStatic @get:JvmName("infoBackground") val infoBackground: Color = Surface
    @JvmStatic @get:JvmName("infoTextColor") val infoTextColor: Color = Ink
    @JvmStatic @get:JvmName("inputBackground") val inputBackground: Color = Surface
    @JvmStatic @get:JvmName("labelBackground") val labelBackground: Color = BrandLight
    @JvmStatic @get:JvmName("labelText") val labelText: Color = Ink
    @JvmStatic @get:JvmName("link") val link: Color = Link
    @JvmStatic @get:JvmName("linkColor") val linkColor: Color = Link
    @JvmStatic @get:JvmName("linkText") val linkText: Color = Link
    /**
     * loaderColor and buttonLoader are White, while loaderTint and progressColor are Brand, so the
     * choice of token decides whether a loader shows on Brand or on White.
     */
    @JvmStatic @get:JvmName("loaderColor") val loaderColor: Color = White
    @JvmStatic @get:JvmName("loaderTint") val loaderTint: Color = Brand
    @JvmStatic @get:JvmName("locationIconTint") val locationIconTint: Color = Brand
    @JvmStatic @get:JvmName("message") val message: Color = Ink
    @JvmStatic @get:JvmName("muted") val muted: Color = InkSecondary
    @JvmStatic @get:JvmName("Neutral") val Neutral: Color = Ink
    @JvmStatic @get:JvmName("newTagBackground") val newTagBackground: Color = Brand
    @JvmStatic @get:JvmName("newTagText") val newTagText: Color = White
    @JvmStatic @get:JvmName("aboutItemText") val aboutItemText: Color = Ink
    /**
     * The three on-primary spellings are White, the colour of text placed on the Brand primary
     * roles.
     */
    @JvmStatic @get:JvmName("ON_PRIMARY_COLOR") val ON_PRIMARY_COLOR: Color = White
    @JvmStatic @get:JvmName("ON_PRIMARY_TEXT_COLOR") val ON_PRIMARY_TEXT_COLOR: Color = White
    @JvmStatic @get:JvmName("onPrimaryColor") val onPrimaryColor: Color = White
    /**
     * onSecondaryContainer (BrandDark) is the text colour paired with secondaryContainer
     * (BrandLight).
     */
    @JvmStatic @get:JvmName("onSecondaryContainer") val onSecondaryContainer: Color = BrandDark
    @JvmStatic @get:JvmName("outline") val outline: Color = Line
    @JvmStatic @get:JvmName("placeholderBackground") val placeholderBackground: Color = Surface
    /**
     * The pool tokens use three Brand shades: BrandDark for the passed strip and pending text,
     * BrandLight for the pending background, and Brand for the reached background and the strip.
     */
    @JvmStatic @get:JvmName("poolPassedStrip") val poolPassedStrip: Color = BrandDark
    @JvmStatic @get:JvmName("poolPendingBackground") val poolPendingBackground: Color = BrandLight
    @JvmStatic @get:JvmName("poolPendingText") val poolPendingText: Color = BrandDark
    @JvmStatic @get:JvmName("poolReachedBackground") val poolReachedBackground: Color = Brand
    @JvmStatic @get:JvmName("poolStrip") val poolStrip: Color = Brand
    /**
     * RestaurantScreenParts reads Primary for ProgressIndicatorColor, so the restaurant page's
     * loaders follow Brand.
     */
    @JvmStatic @get:JvmName("primary") val primary: Color = Brand
    @JvmStatic @get:JvmName("Primary") val Primary: Color = Brand
    @JvmStatic @get:JvmName("PRIMARY_COLOR") val PRIMARY_COLOR: Color = Brand
    @JvmStatic @get:JvmName("primaryButton") val primaryButton: Color = Brand
    @JvmStatic @get:JvmName("primaryColor") val primaryColor: Color = Brand
    /**
     * primaryText and primaryTextColor are Ink, not Brand like primary and primaryColor. The
     * primary prefix alone does not decide the colour.
     */
    @JvmStatic @get:JvmName("primaryText") val primaryText: Color = Ink
    @JvmStatic @get:JvmName("primaryTextColor") val primaryTextColor: Color = Ink
    @JvmStatic @get:JvmName("progressColor") val progressColor: Color = Brand
    @JvmStatic @get:JvmName("progressIndicator") val progressIndicator: Color = Brand
    @JvmStatic @get:JvmName("regularText") val regularText: Color = Ink
    @JvmStatic @get:JvmName("reportBackground") val reportBackground: Color = Surface
    @JvmStatic @get:JvmName("screenBackground") val screenBackground: Color = White
    @JvmStatic @get:JvmName("scrim") val scrim: Color = Scrim
    @JvmStatic @get:JvmName("searchText") val searchText: Color = Ink
    /**
     * secondary, Secondary and secondaryColor are InkSecondary. secondaryContainer,
     * secondaryButtonBackground and secondaryBorder each take a different palette entry.
     */
    @JvmStatic @get:JvmName("secondary") val secondary: Color = InkSecondary
    @JvmStatic @get:JvmName("Secondary") val Secondary: Color = InkSecondary
    @JvmStatic @get:JvmName("secondaryBorder") val secondaryBorder: Color = Line
    @JvmStatic @get:JvmName("secondaryButtonBackground") val secondaryButtonBackground: Color = White
    @JvmStatic @get:JvmName("secondaryColor") val secondaryColor: Color = InkSecondary
    @JvmStatic @get:JvmName("secondaryContainer") val secondaryContainer: Color = BrandLight
    @JvmStatic @get:JvmName("secondaryText") val secondaryText: Color = InkSecondary
    @JvmStatic @get:JvmName("selected") val selected: Color = Brand
    @JvmStatic @get:JvmName("Selected") val Selected: Color = Brand
    @JvmStatic @get:JvmName("selectedBackground") val selectedBackground: Color = BrandLight
    @JvmStatic @get:JvmName("selectedContent") val selectedContent: Color = Brand
    @JvmStatic @get:JvmName("selectedText") val selectedText: Color = Brand
    @JvmStatic @get:JvmName("selectionColor") val selectionColor: Color = Brand
    @JvmStatic @get:JvmName("separator") val separator: Color = Line
    @JvmStatic @get:JvmName("separatorTextColor") val separatorTextColor: Color = InkSecondary
    @JvmStatic @get:JvmName("sheetHandle") val sheetHandle: Color = Handle
    /**
     * SnackbarBackground is Ink, the same value as the body-text roles, so text on a snackbar
     * needs a light token such as buttonText.
     */
    @JvmStatic @get:JvmName("SnackbarBackground") val SnackbarBackground: Color = Ink
    @JvmStatic @get:JvmName("spotlightBackground") val spotlightBackground: Color = Surface
    @JvmStatic @get:JvmName("SpotlightBackground") val SpotlightBackground: Color = Surface
    @JvmStatic @get:JvmName("statusText") val statusText: Color = Ink
    /**
     * surface is White, not the grey Surface palette entry that its name matches.
     */
    @JvmStatic @get:JvmName("surface") val surface: Color = White
    @JvmStatic @get:JvmName("switchThumbChecked") val switchThumbChecked: Color = Brand
    @JvmStatic @get:JvmName("switchThumbUnchecked") val switchThumbUnchecked: Color = Disabled
    @JvmStatic @get:JvmName("switchTrackChecked") val switchTrackChecked: Color = BrandLight
    @JvmStatic @get:JvmName("switchTrackUnchecked") val switchTrackUnchecked: Color = Line
    @JvmStatic @get:JvmName("SystemBars") val SystemBars: Color = White
    @JvmStatic @get:JvmName("tagBackground") val tagBackground: Color = BrandLight
    /**
     * text, Text and textColor are all Ink.
     */
    @JvmStatic @get:JvmName("text") val text: Color = Ink
    @JvmStatic @get:JvmName("Text") val Text: Color = Ink
    @JvmStatic @get:JvmName("textColor") val textColor: Color = Ink
    @JvmStatic @get:JvmName("textDisabled") val textDisabled: Color = Disabled
    @JvmStatic @get:JvmName("textHighlight") val textHighlight: Color = Brand
    /**
     * GroceriesColors reads textPrimary for both PrimaryTextColor and GroceriesColors.TextPrimary,
     * so changing this role changes both.
     */
    @JvmStatic @get:JvmName("textPrimary") val textPrimary: Color = Ink
    @JvmStatic @get:JvmName("TextPrimary") val TextPrimary: Color = Ink
    @JvmStatic @get:JvmName("textSecondary") val textSecondary: Color = InkSecondary
    @JvmStatic @get:JvmName("TextSecondary") val TextSecondary: Color = InkSecondary
    @JvmStatic @get:JvmName("TITLE_COLOR") val TITLE_COLOR: Color = Ink
    @JvmStatic @get:JvmName("titleColor") val titleColor: Color = Ink
    @JvmStatic @get:JvmName("titleText") val titleText: Color = Ink
    /**
     * Unavailable items get a Surface fill with Disabled text.
     */
    @JvmStatic @get:JvmName("unavailableBackground") val unavailableBackground: Color = Surface
    @JvmStatic @get:JvmName("unavailableText") val unavailableText: Color = Disabled
    /**
     * UncheckedThumb and UncheckedTrack match switchThumbUnchecked and switchTrackUnchecked
     * (Disabled and Line).
     */
    @JvmStatic @get:JvmName("UncheckedThumb") val UncheckedThumb: Color = Disabled
    @JvmStatic @get:JvmName("UncheckedTrack") val UncheckedTrack: Color = Line
    /**
     * The unselected roles are InkSecondary, against Brand for the selected ones above.
     */
    @JvmStatic @get:JvmName("Unselected") val Unselected: Color = InkSecondary
    @JvmStatic @get:JvmName("unselectedContent") val unselectedContent: Color = InkSecondary
    @JvmStatic @get:JvmName("unselectedText") val unselectedText: Color = InkSecondary

    /** A bold text style in the given colour and size. */
    fun bold(color: Color, fontSize: TextUnit): TextStyle =
        TextStyle(color = color, fontSize = fontSize, fontWeight = FontWeight.Bold)

    /** A regular-weight text style in the given colour and size. */
    fun regular(color: Color, fontSize: TextUnit): TextStyle =
        TextStyle(color = color, fontSize = fontSize, fontWeight = FontWeight.Normal)
}
