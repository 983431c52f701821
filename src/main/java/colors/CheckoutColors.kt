/*
 * Fixed colours used outside the Material theme; each literal is 0xAARRGGBB with alpha FF, so all
 * are fully opaque.
 */
package colors

import androidx.compose.ui.graphics.Color

/** Colours of the checkout payment rows. */
val TextPrimaryColor = Color(0xFF1F1F1F)
val TextSecondaryColor = Color(0xFF6B6B6B)
val DisabledColor = Color(0xFFBDBDBD)
val BorderColor = Color(0xFFE0E0E0)
val CouponBackgroundColor = Color(0xFFFFF4E0)
val ErrorBackgroundColor = Color(0xFFFDECEC)
val ErrorTextColor = Color(0xFFD32F2F)
val AccentColor = Color(0xFFFF8000)
