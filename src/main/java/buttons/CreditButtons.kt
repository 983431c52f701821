/*
 * Compose buttons for the credit and confirm flows, all with a pill shape and one shared label
 * that shows either the text or a small progress indicator. AddCreditSection and
 * AnnotatedTextButton wrap the button in a Box so [modifier] places it and [buttonModifier] sizes
 * it; ConfirmButton and AppButton take a single modifier. Colour defaults differ: AddCreditSection
 * treats null as "use the theme primary", the others treat Color.Unspecified that way, and
 * ConfirmButton uses Material's default button colours.
 */
package buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Percentage corners: 100 gives fully rounded ends whatever the button's height.
 */
private val roundShape = RoundedCornerShape(100)

/**
 * A filled button whose label is [text]. [modifier] places it and [buttonModifier] sizes it; a
 * non-null [backgroundColor] replaces the theme colour; while [isLoading] a progress indicator
 * stands in place of the label.
 */
@Composable
fun AddCreditSection(
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    text: AnnotatedString,
    backgroundColor: Color? = null,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    Box(modifier = modifier) {
        // No enabled flag is exposed, so this button is always clickable, even while loading.
        Button(
            onClick = onClick,
            modifier = buttonModifier,
            shape = roundShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColor ?: MaterialTheme.colorScheme.primary
            ),
        ) {
            // A null style makes the label use the 16sp default.
            ButtonLabel(text, isLoading, null)
        }
    }
}

/**
 * A text button whose label is [text]. [modifier] places it and [buttonModifier] sizes it.
 */
@Composable
fun AnnotatedTextButton(
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    text: AnnotatedString,
    containerColor: Color = Color.Transparent,
    contentColor: Color = Color.Unspecified,
    textStyle: TextStyle? = null,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    Box(modifier = modifier) {
        // The container defaults to transparent; content falls back to the theme primary when left
        // unspecified.
        TextButton(
            onClick = onClick,
            modifier = buttonModifier,
            shape = roundShape,
            colors = ButtonDefaults.textButtonColors(
                containerColor = containerColor,
                contentColor = if (contentColor != Color.Unspecified) contentColor else MaterialTheme.colorScheme.primary,
            ),
        ) {
            // Unlike the filled buttons here, the caller's textStyle reaches the label.
            ButtonLabel(text, isLoading, textStyle)
        }
    }
}

/** The filled button that confirms a flow; shows a progress indicator while [isLoading]. */
@Composable
fun ConfirmButton(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // No colours are passed, so this button takes Material's default filled colours from the
    // theme.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = roundShape,
    ) {
        // Loading keeps the button enabled; only enabled=false stops clicks.
        ButtonLabel(text, isLoading, null)
    }
}

/** A filled button in [backgroundColor] with its label in [contentColor]. */
@Composable
fun AppButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    // The disabled container repeats the enabled one, so a disabled AppButton keeps its background
    // while its label takes Material's disabled colour.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = roundShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (backgroundColor != Color.Unspecified) backgroundColor else MaterialTheme.colorScheme.primary,
            contentColor = if (contentColor != Color.Unspecified) contentColor else MaterialTheme.colorScheme.onPrimary,
            disabledContainerColor = if (backgroundColor != Color.Unspecified) backgroundColor else MaterialTheme.colorScheme.primary,
        ),
    ) {
        // This button never shows the loading indicator.
        ButtonLabel(text, false, null)
    }
}

/**
 * Shared label: a fixed 20dp spinner while loading, otherwise the text in textStyle or 16sp by
 * default.
 */
@Composable
private fun ButtonLabel(text: AnnotatedString, isLoading: Boolean, textStyle: TextStyle?) {
    if (isLoading) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
    } else {
        Text(text = text, style = textStyle ?: TextStyle(fontSize = 16.sp))
    }
}
