/*
 * When enabled is true the row shows the loading icon, and when it is false it shows the submit
 * text. The two AnimatedVisibility blocks animate the swap between them.
 */
package app.calendar.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit

@Composable
fun RowScope.ToggleButtonContent(
    enabled: Boolean,
    fontSize: TextUnit,
    text: AnnotatedString
) {
    AnimatedVisibility(visible = enabled, content = LoadingIconLambdaHolder.cachedLambda)
    AnimatedVisibility(visible = !enabled) {
        SubmitDishButtonTextContent(fontSize, text)
    }
}
