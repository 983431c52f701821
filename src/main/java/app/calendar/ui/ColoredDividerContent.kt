package app.calendar.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.groceries.ui.ColorTokens

class ColoredDividerContent(
    val highlighted: Boolean,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Only the color depends on highlighted: Color.White when true, ColorTokens.inactive when
        // false. SubmitDishContent uses the same pair for its label.
        val color = if (highlighted) Color.White else ColorTokens.inactive
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = color,
            strokeWidth = 2.dp,
        )
    }
}
