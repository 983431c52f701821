/*
 * Public entry point that wraps StatusContent in a white surface with rounded bottom corners and a
 * 2 dp shadow, and forwards every argument to it unchanged. With the defaults, the favicon
 * drawable is the icon, the secondary click does nothing, and detail is empty with hasDetail true.
 * So no secondary button shows until the caller supplies detail text.
 */
package app.ui.status

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R

/**
 * Called with an Empty state, an empty title and no detail text, only the icon row with its
 * heading and caption is drawn inside the surface.
 */
@Composable
@Suppress("FunctionName", "LongParameterList")
fun StatusIndicator(
    modifier: Modifier = Modifier,
    heading: String,
    caption: String?,
    @DrawableRes iconRes: Int = R.drawable.ic_favicon_logo,
    title: String,
    detail: String = "",
    hasDetail: Boolean = true,
    state: IndicatorState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit = {},
) {
    // The modifier parameter is applied, followed by the surface's own padding.
    Surface(
        modifier = modifier.padding(bottom = 4.dp),
        shape = RoundedCornerShape(
            bottomStart = 14.dp,
            bottomEnd = 14.dp,
        ),
        color = Color.White,
        contentColor = Color.White,
        shadowElevation = 2.dp,
        content = StatusContent(
            state = state,
            title = title,
            hasDetail = hasDetail,
            detail = detail,
            iconRes = iconRes,
            heading = heading,
            caption = caption,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick
        )
    )
}
