/*
 * Wraps a Material 3 OutlinedButton in a Box, so the caller's outer modifier (placement) and
 * buttonModifier (the button's own size) stay separate. textColor drives three things at once: the
 * 1 dp border, the button's content colour and the label's text style.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * An outlined text button: [modifier] places it, [buttonModifier] sizes it; the outline and the
 * label take [textColor], the fill [iconColor].
 */
@Composable
fun RoundedTextButton(
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    buttonText: AnnotatedString,
    shape: Shape,
    iconColor: Color,
    textColor: Color,
    textStyle: TextStyle,
    action: () -> Unit,
) {
    // The Box takes modifier, so padding or alignment from the caller apply around the button
    // rather than inside its outline.
    Box(modifier = modifier) {
        // A click calls action directly; nothing else runs between the tap and the caller's
        // lambda.
        OutlinedButton(
            onClick = action,
            modifier = buttonModifier,
            shape = shape,
            border = BorderStroke(1.dp, textColor),
            colors = ButtonDefaults.outlinedButtonColors(containerColor = iconColor, contentColor = textColor),
            contentPadding = contentPadding,
        ) {
            // copy overrides any colour already set in textStyle, so the label always matches the
            // border even when the caller's style names another colour.
            Text(text = buttonText, style = textStyle.copy(color = textColor))
        }
    }
}
