package app.calendar.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit

@Composable
fun RowScope.IconTextButtonContent(
    selected: Boolean,
    enabled: Boolean,
    iconRes: Int?,
    fontSize: TextUnit,
    text: AnnotatedString,
    label: String?
) {
    // selected chooses between loading content and the icon label. enabled is passed to both.
    AnimatedVisibility(visible = selected) {
        ButtonLoadingContent(enabled)
    }
    AnimatedVisibility(visible = !selected) {
        IconLabelContent(iconRes, text, label, enabled, fontSize)
    }
}
