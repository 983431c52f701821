package shapes

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Frames a restaurant logo: clips it to rounded corners and draws a white frame [width] dp wide
 * around it, so the logo stands out on a coloured banner.
 */
fun Modifier.logoFrame(width: Float): Modifier {
    val shape = RoundedCornerShape(8.dp)
    return this.clip(shape).border(width.dp, Color.White, shape)
}
