/*
 * Compose buttons for the main actions: a filled pill button in two forms, one taking a styled
 * label and one a plain string, and an outlined one. Each wraps the Material button in a Box, so
 * [modifier] places the whole control while [buttonModifier] goes to the button itself.
 * Color.Unspecified in a colour parameter means "use the theme", and each colour falls back on its
 * own. The string form forwards to the styled one, which owns all colour and label logic.
 */
package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The Int argument is a percentage of the shorter side, so 100 rounds both ends fully into a pill.
 */
private val pillShape = RoundedCornerShape(100)

/**
 * The filled main action button. [modifier] places the button, [buttonModifier] sizes it; while
 * [isLoading] a progress indicator stands in place of the text.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    text: AnnotatedString,
    elevation: Dp = 0.dp,
    shape: Shape? = null,
    textStyle: TextStyle? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    backgroundColor: Color = Color.Unspecified,
    isBold: Boolean = false,
    contentColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    // Color.Unspecified is the "not given" value here, so an explicit colour wins and otherwise
    // the theme's primary fills the button.
    val containerColor = if (backgroundColor != Color.Unspecified) backgroundColor else MaterialTheme.colorScheme.primary
    // Built only to read Material's content colours that match this container, for whichever of
    // them the caller left unspecified.
    val defaults = ButtonDefaults.buttonColors(containerColor = containerColor)
    // Each colour falls back separately: passing contentColor but not disabledContentColor keeps
    // the custom enabled colour and Material's disabled one.
    val colors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = if (contentColor != Color.Unspecified) contentColor else defaults.contentColor,
        disabledContentColor = if (disabledContentColor != Color.Unspecified) disabledContentColor else defaults.disabledContentColor,
    )
    Box(modifier = modifier) {
        // Only the resting elevation is set; pressed, focused and hovered elevations keep
        // Material's defaults.
        Button(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            shape = shape ?: pillShape,
            colors = colors,
            elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation),
        ) {
            // Loading only swaps the label; onClick stays attached, so callers block taps through
            // enabled.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                // A given textStyle replaces the whole default style, so isBold has no effect
                // then.
                Text(
                    text = text,
                    style = textStyle ?: TextStyle(
                        fontSize = 16.sp,
                        fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
                    ),
                )
            }
        }
    }
}

/** [PrimaryButton] with a plain-text label. */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    elevation: Dp = 0.dp,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified,
) {
    // Shape, textStyle and isBold are not forwarded, so this form always gets the pill shape and
    // 16sp normal-weight text.
    PrimaryButton(
        modifier = modifier,
        buttonModifier = buttonModifier,
        text = AnnotatedString(text),
        elevation = elevation,
        enabled = enabled,
        isLoading = isLoading,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledContentColor = disabledContentColor,
        onClick = onClick,
    )
}

/**
 * The outlined secondary action button, with the same placement and loading rules as [PrimaryButton].
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    text: AnnotatedString,
    elevation: ButtonElevation? = null,
    shape: Shape = pillShape,
    isLoading: Boolean = false,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    textStyle: TextStyle? = null,
    onClick: () -> Unit,
) {
    // Border and text share the theme primary unless overridden, which gives the outlined look on
    // a transparent container.
    val border = if (borderColor != Color.Unspecified) borderColor else MaterialTheme.colorScheme.primary
    val content = if (contentColor != Color.Unspecified) contentColor else MaterialTheme.colorScheme.primary
    Box(modifier = modifier) {
        OutlinedButton(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.outlinedButtonColors(containerColor = backgroundColor, contentColor = content),
            elevation = elevation,
            border = BorderStroke(1.dp, border),
        ) {
            if (isLoading) {
                // Unlike PrimaryButton, the spinner is tinted with the content colour so it
                // matches the outline.
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp, color = content)
            } else {
                // There is no bold option here; a given textStyle replaces the 16sp default
                // outright.
                Text(text = text, style = textStyle ?: TextStyle(fontSize = 16.sp))
            }
        }
    }
}
