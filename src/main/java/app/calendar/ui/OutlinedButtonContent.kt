/*
 * Shows the cached spinner while isActive is true and the secondary button content otherwise. The
 * color, text style and text are passed straight to SecondaryButtonContent.
 */
package app.calendar.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

@Composable
fun RowScope.OutlinedButtonContent(isActive: Boolean, color: Int?, textStyle: TextStyle, text: AnnotatedString) {
    // Taking the stored lambda avoids creating a new content lambda on each recomposition.
    AnimatedVisibility(visible = isActive, content = CachedAnimationLambda.cachedLambda)
    AnimatedVisibility(visible = !isActive) {
        SecondaryButtonContent(color, textStyle, text)
    }
}
