/*
 * Draws the app's main filled action button on Material3's Button with a pill shape. Any colour
 * left as Color.Unspecified falls back to the theme primary or to Material3's disabled colours for
 * the chosen container. The caller's modifier places an outer Box and buttonModifier sizes the
 * button inside it. The second overload takes a styled label and passes everything on to
 * buttons.PrimaryButton.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 100 percent corners are capped at half the shorter side, so the button gets fully round ends at
 * any size.
 */
private val pillShape = RoundedCornerShape(100)

/**
 * The filled main action button with its own colours for the enabled and the disabled state.
 * [modifier] places the button, [buttonModifier] sizes it; while [isLoading] a progress indicator
 * stands in place of the text.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    elevation: Dp = 0.dp,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.White,
    disabledBackgroundColor: Color = Color.Unspecified,
    disabledTextColor: Color = Color.Unspecified,
) {
    val containerColor = if (backgroundColor != Color.Unspecified) backgroundColor else MaterialTheme.colorScheme.primary
    // These defaults exist only to borrow Material3's disabled colours that go with this container
    // colour.
    val defaults = ButtonDefaults.buttonColors(containerColor = containerColor)
    // Disabled colours the caller gives win over the borrowed defaults; the content colour is
    // always the caller's, white unless set.
    val colors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = if (disabledBackgroundColor != Color.Unspecified) disabledBackgroundColor else defaults.disabledContainerColor,
        disabledContentColor = if (disabledTextColor != Color.Unspecified) disabledTextColor else defaults.disabledContentColor,
    )
    // The Box takes the placing modifier so that padding given through it stays outside the
    // button's clickable area.
    Box(modifier = modifier) {
        Button(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            shape = pillShape,
            colors = colors,
            elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation),
        ) {
            // isLoading only swaps the label for a 20 dp spinner; the button stays clickable
            // unless enabled is also false.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text(text = text, style = TextStyle(fontSize = 16.sp))
            }
        }
    }
}

/** [PrimaryButton] with a styled label, as the order-option sheets call it. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    text: AnnotatedString,
    elevation: Dp = 0.dp,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    // The arguments are passed on by name to the buttons package's PrimaryButton, not to the
    // String overload above.
    buttons.PrimaryButton(
        modifier = modifier,
        buttonModifier = buttonModifier,
        text = text,
        elevation = elevation,
        enabled = enabled,
        isLoading = isLoading,
        onClick = onClick,
    )
}
