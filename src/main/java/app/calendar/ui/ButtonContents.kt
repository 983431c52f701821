package app.calendar.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle

// The button contents that CreditButtons, ButtonPairContent, IconTextButtonContent and
// OutlinedButtonContent show: a white spinner while the button is busy, its labels otherwise.

/** ConfirmButton's content: the spinner once selected, the white label before. */
@Composable
fun RowScope.ConfirmButtonContent(selected: Boolean, fontSize: TextUnit, text: AnnotatedString?) {
    AnimatedVisibility(visible = selected, content = LoadingIconLambdaHolder.cachedLambda)
    AnimatedVisibility(visible = !selected) {
        SubmitDishButtonTextContent(fontSize, text ?: AnnotatedString(""))
    }
}

/** The spinner of BadgedButton while it is active. */
@Composable
fun AnimatedVisibilityScope.ButtonProgressContent() {
    LoadingIconContent()
}

/** BadgedButton's labels: the title over its two optional lines, the badge at the end. */
@Composable
fun AnimatedVisibilityScope.ButtonLabelsContent(
    activeText: String,
    inactiveText: String?,
    secondaryText: String?,
    tertiaryText: String
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = activeText, style = boldTextStyle(Color.White, 16.sp))
            inactiveText?.let { Text(text = it, style = regularTextStyle(Color.White, 12.sp)) }
            secondaryText?.let { Text(text = it, style = regularTextStyle(Color.White, 12.sp)) }
        }
        Text(text = tertiaryText, style = boldTextStyle(Color.White, 14.sp))
    }
}

/** IconButton's spinner while it is selected. */
@Composable
fun AnimatedVisibilityScope.ButtonLoadingContent(enabled: Boolean) {
    LoadingIconContent()
}

/** IconButton's label: the optional icon, the text, then the optional extra label; greyed when disabled. */
@Composable
fun AnimatedVisibilityScope.IconLabelContent(
    iconRes: Int?,
    text: AnnotatedString,
    label: String?,
    enabled: Boolean,
    fontSize: TextUnit
) {
    val color = if (enabled) Color.White else Color.White.copy(alpha = 0.6f)
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (iconRes != null) {
            Icon(painter = painterResource(iconRes), contentDescription = null, tint = color, modifier = Modifier.size(20.dp))
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(text = text, style = boldTextStyle(color, fontSize))
        if (label != null) {
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = label, style = regularTextStyle(color, fontSize))
        }
    }
}

/** OutlinedButtonContent's label: the caller's style, in the colour resource when one is given. */
@Composable
fun AnimatedVisibilityScope.SecondaryButtonContent(color: Int?, textStyle: TextStyle, text: AnnotatedString) {
    Text(text = text, style = if (color != null) textStyle.copy(color = colorResource(color)) else textStyle)
}

/** TintedButton's content: the spinner while selected, else the optional icon and the label in the content colour. */
@Composable
fun RowScope.ToggleButtonContent(
    selected: Boolean,
    enabled: Boolean,
    iconRes: Int?,
    text: String,
    contentColor: Color,
    disabledContentColor: Color,
    fontSize: TextUnit
) {
    AnimatedVisibility(visible = selected, content = LoadingIconLambdaHolder.cachedLambda)
    AnimatedVisibility(visible = !selected) {
        val color = if (enabled) contentColor else disabledContentColor
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (iconRes != null) {
                Icon(painter = painterResource(iconRes), contentDescription = null, tint = color, modifier = Modifier.size(20.dp))
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(text = text, style = boldTextStyle(color, fontSize))
        }
    }
}
