/*
 * Groups a neutral and an emphasis Compose border color into one value.
 */
package io.intercom.android.sdk.ui.theme

import androidx.compose.ui.graphics.Color

data class IntercomBorderColors(
    val neutral: Color,
    val emphasis: Color
)
