/*
 * Renders the submit label inside AnimatedVisibility content in white, at the caller's font size,
 * with primaryTextStyle. The line height is fixed at 20sp, and a test tag is attached.
 */
package app.calendar.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.testing.withTestTag
import app.ui.theme.AppTextStyles

@Composable
fun AnimatedVisibilityScope.SubmitDishButtonTextContent(fontSize: TextUnit, text: AnnotatedString) {
    Text(
        text = text,
        modifier = Modifier.withTestTag("submitDishButtonTextTag"),
        style = AppTextStyles.primaryTextStyle(0, 12, Color.White, fontSize).copy(lineHeight = 20.sp)
    )
}
