package app.groceries.ui

import androidx.compose.ui.graphics.Color

/**
 * Named colours of the grocery and checkout screens, drawn from [ColorTokens].
 */
val PrimaryTextColor: Color = ColorTokens.textPrimary
val SecondaryTextColor: Color = ColorTokens.textSecondary
val ScreenBackgroundColor: Color = ColorTokens.screenBackground
val DiscountTextColor: Color = ColorTokens.brand
val DisclaimerTextColor: Color = ColorTokens.textSecondary
val DisclaimerBackgroundColor: Color = ColorTokens.disclaimerBackground
val ButtonContainerColor: Color = ColorTokens.buttonBackground
val DividerColor: Color = ColorTokens.divider

/** The text and error colours of the grocery menu. */
object GroceriesColors {
    val TextPrimary: Color = ColorTokens.textPrimary
    val TextSecondary: Color = ColorTokens.textSecondary
    val Error: Color = ColorTokens.error
}
