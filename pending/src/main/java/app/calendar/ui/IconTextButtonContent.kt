package app.calendar.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.IconTextButtonContent(
    isActive: Boolean,
    isLoading: Boolean,
    iconRes: Int?,
    text: String,
    primaryColor: Long,
    secondaryColor: Long,
    tertiaryColor: Long
) {
    // isActive chooses between loading content and the icon label. isLoading is passed to both.
    AnimatedVisibility(visible = isActive) {
        ButtonLoadingContent(isLoading)
    }
    AnimatedVisibility(visible = !isActive) {
        IconLabelContent(iconRes, text, isLoading, primaryColor, secondaryColor, tertiaryColor)
    }
}
