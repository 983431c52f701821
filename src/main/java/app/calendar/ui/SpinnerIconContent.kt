/*
 * Draws a white, 25dp, indeterminate CircularProgressIndicator inside AnimatedVisibility content.
 * CachedAnimationLambda uses it for the active state of OutlinedButtonContent.
 */
package app.calendar.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.SpinnerIconContent() {
    CircularProgressIndicator(
        modifier = Modifier.size(size = 25.dp),
        color = Color.White
    )
}
