/*
 * Draws a fixed 20dp white CircularProgressIndicator with a 2dp stroke and ignores the
 * AnimatedVisibilityScope; unlike ColoredDividerContent it takes no constructor values, so every
 * instance looks the same.
 */
package app.calendar.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class DividerContent : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val color = Color.White
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = color,
            strokeWidth = 2.dp,
        )
    }
}
