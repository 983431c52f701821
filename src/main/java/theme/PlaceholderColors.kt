package theme

import androidx.compose.ui.graphics.Color
import app.groceries.ui.ColorTokens

/** Background behind an image that is still loading or missing. */
val PlaceholderBackgroundColor: Color = ColorTokens.placeholderBackground

/** Background of the dish placeholder shown where a dish or cover image is missing. */
val DishPlaceholderBackground: Color = ColorTokens.placeholderBackground
