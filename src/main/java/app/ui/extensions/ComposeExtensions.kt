package app.ui.extensions

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text style by weight (0 regular, 1 medium, 2 bold), size in sp, colour and line height. */
fun appTextStyle(weight: Int, fontSize: Int, color: Color, lineHeight: TextUnit = TextUnit.Unspecified): TextStyle =
    TextStyle(
        color = color,
        fontSize = fontSize.sp,
        lineHeight = lineHeight,
        fontWeight = when (weight) { 1 -> FontWeight.Medium; 2 -> FontWeight.Bold; else -> FontWeight.Normal },
    )

/** The plural string [resId] for [count], formatted with the count. */
fun formatQuantityString(context: Context, resId: Int, count: Int): CharSequence =
    context.resources.getQuantityString(resId, count, count)

/** Clickable without the ripple indication. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(remember { MutableInteractionSource() }, null, onClick = onClick)
}
