/*
 * Lays out the body of the status indicator as a column. At the top is an optional 2 dp bar chosen
 * by IndicatorState, then a row with a round icon beside a heading and caption, then an optional
 * right-aligned row with up to two text buttons. The constructor captures every value, and both
 * invoke overloads run the single content lambda, so an instance can be passed where a no-argument
 * composable is taken. Clicks are not handled here; they go straight to the two callbacks.
 */
package app.ui.status

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle
import app.groceries.ui.ColorTokens

/**
 * The detail button appears only when hasDetail is true and detail is non-empty, and the primary
 * button only when title is non-empty.
 */
class StatusContent(
    private val state: IndicatorState,
    private val title: String,
    private val hasDetail: Boolean,
    private val detail: String,
    private val iconRes: Int,
    private val heading: String,
    private val caption: String?,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = content()

    // What Surface calls, as compiled content (composer, changed): the Compose compiler gives a class no such bridge.
    fun invoke(composer: Any?, changed: Any?): Any? = (content as ComposableLambda).invoke(composer as Composer, changed as Int)

    /**
     * statusBarsPadding pushes the whole column below the system status bar.
     */
    private val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth()
        ) {
            // Binding state to a local gives each branch its subtype's colour fields. Completed
            // passes progress 1 for a full bar over a transparent track. Indeterminate passes no
            // progress, so the bar animates over its background colour. Empty draws nothing, so
            // the icon row then starts right under the status bar.
            when (val currentState = state) {
                is IndicatorState.Empty -> Unit
                is IndicatorState.Completed ->
                    LinearProgressIndicator(
                        progress = { 1f },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.dp),
                        color = colorResource(currentState.indicatorColor),
                        trackColor = Color.Transparent
                    )
                is IndicatorState.Indeterminate ->
                    LinearProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.dp),
                        color = colorResource(currentState.indicatorColor),
                        trackColor = colorResource(currentState.backgroundColor)
                    )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Clip comes before padding, so the 1 dp grey ring spans the full 40 dp circle
                // while the 6 dp inset leaves a 28 dp square for the image (40 − 2 × 6).
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .border(1.dp, Color.LightGray, CircleShape)
                        .clip(CircleShape)
                        .padding(6.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // A null contentDescription marks the icon as decorative. Fit scales the
                    // drawable to lie within the 28 dp area and keeps its aspect ratio.
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Weight 1 gives the text column all the width left after the 40 dp icon and the 8
                // dp spacer.
                Column(modifier = Modifier.weight(1f)) {
                    if (heading.isNotEmpty()) {
                        Text(
                            text = heading,
                            modifier = Modifier.fillMaxWidth(),
                            style = boldTextStyleDefaults(
                                color = ColorTokens.bodyText,
                                fontSize = 14.sp
                            )
                        )
                    }

                    // A null or empty caption is skipped, and the check smart-casts caption to
                    // String for Text. The 4 dp top gap is added only when a heading sits above
                    // it, so a caption on its own lines up with the icon's top.
                    if (!caption.isNullOrEmpty()) {
                        Text(
                            text = caption,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = if (heading.isNotEmpty()) 4.dp else 0.dp),
                            style = regularTextStyle(
                                color = ColorTokens.bodyText,
                                fontSize = 12.sp
                            )
                        )
                    }
                }
            }

            // The row is built only if at least one button will show, so no empty 16 dp top and 8
            // dp bottom padding is added. For example, an empty title with hasDetail false leaves
            // out the whole row.
            if (title.isNotEmpty() || (hasDetail && detail.isNotEmpty())) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, end = 8.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This button is emitted first, so under Arrangement.End it sits to the left
                    // of the primary button, with its 16 dp end padding as the gap between them.
                    if (hasDetail && detail.isNotEmpty()) {
                        TextButton(
                            onClick = onSecondaryClick,
                            modifier = Modifier.padding(end = 16.dp),
                            contentPadding = PaddingValues(8.dp),
                            content = PlainButtonText(text = detail)
                        )
                    }

                    // The primary button comes last and therefore stays at the far right edge.
                    if (title.isNotEmpty()) {
                        TextButton(
                            onClick = onPrimaryClick,
                            modifier = Modifier,
                            shape = RoundedCornerShape(4.dp),
                            contentPadding = PaddingValues(8.dp),
                            content = ButtonText(text = title)
                        )
                    }
                }
            }
        }
    }
}
