package theme

import androidx.compose.ui.graphics.Color

/** The brand colour of links and buttons (the app's primary colour). */
val BrandColor = AppColors.primary

/** Background of the round quantity badge in front of a dish. */
val CountBadgeColor = Color(0xFFF2F3F4)
