/*
 * Defines Compose buttons that share one pattern: a Material3 Button or OutlinedButton gets a
 * fixed shape, a height and ColorTokens colours. A separate content composable draws the inner row
 * and receives the same selected, enabled and text values. Four of them wrap the button in a
 * centring Box that carries the outer width and padding, while the button takes its own fixed
 * height. Where a selected flag exists, it either swaps the container colour or disables the
 * button, and it is also passed on to the content. PrimaryButton only forwards to TintedButton, so
 * styling changed there reaches both, and no state is held here.
 */
package app.calendar.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle

/**
 * Full-width pill button, 44dp tall, whose click calls onAddCreditClicked; onDismissButtonClicked
 * is not wired to the button's own onClick but handed only to AddCreditButtonContent.
 */
@Composable
fun AddCreditSection(
    modifier: Modifier,
    onAddCreditClicked: () -> Unit,
    onDismissButtonClicked: () -> Unit
) {
    // The caller's modifier comes first in the chain, so any size or padding it sets applies
    // outside the 16dp top and horizontal insets added here.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The 500.dp corner radius is larger than half the 44dp height, so the ends come out fully
        // rounded.
        Button(
            onClick = onAddCreditClicked,
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            enabled = true,
            shape = RoundedCornerShape(500.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = ColorTokens.primary,
                disabledContainerColor = ColorTokens.disabledBackground
            ),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 6.dp),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            // Inside Button's content lambda `this` is the RowScope, so the value returned by
            // AddCreditButtonContent is invoked with that scope to place its children in the
            // button's row.
            AddCreditButtonContent(onDismissButtonClicked)(this)
        }
    }
}

/**
 * Transparent, flat text button whose default textStyle is computed from the earlier enabled and
 * textColor parameters, so enabled = false greys the text to ColorTokens.muted. A caller who
 * passes its own textStyle takes over the text colour, because Text uses a style's specified
 * colour before the button's contentColor.
 */
@Composable
fun LabelButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    height: Dp = 44.dp,
    fontSize: TextUnit = 16.sp,
    textColor: Color = ColorTokens.textPrimary,
    textStyle: TextStyle = regularTextStyle(0, 12, if (enabled) textColor else ColorTokens.muted, fontSize)
) {
    // RoundedCornerShape(50) is a percentage, giving a pill at any height rather than depending on
    // a dp radius.
    Button(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = textColor,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = ColorTokens.muted
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
    ) {
        Text(text = text, style = textStyle)
    }
}

/**
 * With enabled = true and selected = true, the button receives enabled = false, so a selected
 * choice cannot be clicked again until selected turns false.
 */
@Composable
fun ConfirmButton(
    modifier: Modifier,
    modifierOverride: Modifier? = null,
    text: AnnotatedString?,
    shape: Shape = RoundedCornerShape(800.dp),
    selected: Boolean,
    enabled: Boolean = true,
    fontSize: TextUnit = 16.sp,
    onButtonClicked: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // A non-null modifierOverride replaces the whole default chain, dropping fillMaxWidth and
        // the 48dp height, so the override must size the button itself. Only containerColor is
        // set, so the disabled look, which also covers the selected state, comes from
        // ButtonDefaults.
        Button(
            onClick = onButtonClicked,
            modifier = modifierOverride ?: Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = enabled && !selected,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = ColorTokens.secondary
            ),
        ) {
            // selected is passed on so the content can mark the selected state even though the
            // button itself is disabled then.
            ConfirmButtonContent(
                selected = selected,
                fontSize = fontSize,
                text = text
            )
        }
    }
}

/**
 * 56dp pill in a 16dp-padded full-width Box; selected swaps the container from ColorTokens.primary
 * to ColorTokens.accent but never disables the button, so it stays clickable in both states.
 */
@Composable
fun BadgedButton(
    buttonTitle: String,
    secondaryText: String?,
    thirdText: String?,
    badgeText: String,
    selected: Boolean,
    onButtonClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Button(
            onClick = onButtonClicked,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            enabled = true,
            shape = RoundedCornerShape(500.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (selected) ColorTokens.accent else ColorTokens.primary,
                disabledContainerColor = ColorTokens.disabledBackground
            ),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 6.dp),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            // Names shift on the way in: buttonTitle becomes activeText, secondaryText becomes
            // inactiveText, thirdText becomes secondaryText and badgeText becomes tertiaryText,
            // with selected driving isActive.
            ButtonPairContent(
                isActive = selected,
                activeText = buttonTitle,
                inactiveText = secondaryText,
                secondaryText = thirdText,
                tertiaryText = badgeText
            )
        }
    }
}

/**
 * Same pill layout as BadgedButton at 44dp, but enabled comes from the caller and elevation
 * defaults to 0dp, so it sits flat unless a value is given.
 */
@Composable
fun IconButton(
    modifier: Modifier? = null,
    modifierOverride: Modifier? = null,
    buttonText: AnnotatedString,
    elevation: Dp = 0.dp,
    iconSize: Int? = null,
    label: String? = null,
    enabled: Boolean,
    selected: Boolean,
    fontSize: TextUnit = 16.sp,
    onButtonClicked: () -> Unit
) {
    // A caller's modifier replaces the default fillMaxWidth rather than adding to it.
    Box(
        modifier = modifier ?: Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Button(
            onClick = onButtonClicked,
            modifier = modifierOverride ?: Modifier
                .fillMaxWidth()
                .height(44.dp),
            enabled = enabled,
            shape = RoundedCornerShape(500.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (selected) ColorTokens.accent else ColorTokens.primary,
                disabledContainerColor = ColorTokens.disabledBackground
            ),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            // iconSize is handed to the content as iconRes, and enabled and selected go along so
            // the content can match the button's disabled and selected looks.
            IconTextButtonContent(
                selected = selected,
                enabled = enabled,
                iconRes = iconSize,
                fontSize = fontSize,
                text = buttonText,
                label = label
            )
        }
    }
}

/**
 * Button with a caller-chosen container colour; when disabled it falls back to muted content on a
 * muted container at 30% alpha unless those defaults are overridden.
 */
@Composable
fun TintedButton(
    onClick: () -> Unit,
    enabled: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    height: Dp = 44.dp,
    fontSize: TextUnit = 16.sp,
    iconRes: Int? = null,
    selected: Boolean = false,
    containerColor: Color,
    disabledContainerColor: Color = ColorTokens.muted.copy(alpha = 0.3f),
    contentColor: Color = Color.White,
    disabledContentColor: Color = ColorTokens.muted
) {
    // contentColor and disabledContentColor go both into the button colours and into
    // ToggleButtonContent, so the content gets the same colours explicitly as arguments.
    Button(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        ),
        content = {
            ToggleButtonContent(
                selected,
                enabled,
                iconRes,
                text,
                contentColor,
                disabledContentColor,
                fontSize
            )
        }
    )
}

/**
 * The outlined secondary button: [highlightColor] draws its border, and while [isLoading] it shows
 * the spinner instead of [text] and takes no clicks.
 */
@Composable
fun SecondaryButtonDialog(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = regularTextStyle(0, 12, ColorTokens.textPrimary, 16.sp),
    isLoading: Boolean = false,
    highlightColor: Color = ColorTokens.accent,
    backgroundColor: Color = Color.Transparent
) {
    // The border is a fixed BorderStroke in highlightColor, so it keeps that colour while
    // isLoading disables the button; only the container colour comes from outlinedButtonColors.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = !isLoading,
        shape = RoundedCornerShape(500.dp),
        border = BorderStroke(1.dp, highlightColor),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = backgroundColor)
    ) {
        // isLoading, textStyle and text are passed to the content, and the second argument is
        // always null from this caller.
        OutlinedButtonContent(isLoading, null, textStyle, text)
    }
}

/**
 * A plain button face: [text] centred in a box that takes the caller's [modifier], which brings
 * its own background, shape and click handling.
 */
@Composable
fun DialogIconHeader(modifier: Modifier, text: AnnotatedString) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The text is always bold 16sp in ColorTokens.textPrimary, since this function takes no
        // style parameter.
        Text(text = text, style = boldTextStyle(ColorTokens.textPrimary, 16.sp))
    }
}

/**
 * The filled primary button, with the colours in the order its Java callers pass them (container,
 * content, disabled container, disabled content); it draws through [TintedButton].
 */
@Composable
fun PrimaryButton(
    onItemClick: () -> Unit,
    enabled: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    height: Dp = 44.dp,
    fontSize: TextUnit = 16.sp,
    iconRes: Int? = null,
    selected: Boolean = false,
    backgroundColor: Color,
    contentColor: Color = Color.White,
    disabledBackgroundColor: Color = ColorTokens.muted.copy(alpha = 0.3f),
    disabledContentColor: Color = ColorTokens.muted
) {
    // backgroundColor is renamed to containerColor and disabledBackgroundColor to
    // disabledContainerColor. Every default matches TintedButton's, so omitting an argument here
    // gives the same result as omitting it there.
    TintedButton(
        onClick = onItemClick,
        enabled = enabled,
        text = text,
        modifier = modifier,
        height = height,
        fontSize = fontSize,
        iconRes = iconRes,
        selected = selected,
        containerColor = backgroundColor,
        disabledContainerColor = disabledBackgroundColor,
        contentColor = contentColor,
        disabledContentColor = disabledContentColor
    )
}
