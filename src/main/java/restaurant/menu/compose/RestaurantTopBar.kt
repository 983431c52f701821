/*
 * Lays out the restaurant screen's top row, with a back button on the left and search, share and
 * info buttons pushed to the right. Every button's look is driven by scrollProgress. Once progress
 * passes 0.1, the back icon switches drawable and its start padding animates from 8 to 16 dp. The
 * three right-hand icons fade with an alpha equal to scrollProgress. Each icon only forwards its
 * tap to the matching callback, so the caller decides what happens.
 */
package restaurant.menu.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import ralvolor.appClickable
import androidx.compose.ui.graphics.Color

/**
 * This is the top bar that user sees when opens a restaurant
 */
@Composable
public fun TopBar(
    scrollProgress: Float,
    data: RestaurantData?,
    onSearchClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onInfoClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Keyed on scrollProgress, so a fresh state holding the stroked or unstroked drawable is built
    // whenever the progress changes. A progress of 0.05 picks the unstroked icon and 0.2 picks the
    // stroked one.
    val backIcon = remember(scrollProgress) {
        mutableIntStateOf(
            if (scrollProgress > 0.1) R.drawable.ic_back_white_circled else R.drawable.ic_back_white_circle_no_stroke
        )
    }
    // Animates between 8 and 16 dp instead of jumping when progress crosses 0.1, so the back
    // button slides sideways.
    val startPadding = animateDpAsState(if (scrollProgress > 0.1) 16.dp else 8.dp)
    // Padding is applied from the outside in: the 8 dp vertical padding sits outside the status
    // bar inset, so the icons start below both.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent, RectangleShape)
            .padding(start = startPadding.value, end = 16.dp)
            .padding(vertical = 8.dp)
            .statusBarsPadding(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(backIcon.intValue),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .appClickable { onBackClicked() }
                .testTag("backButtonTag")
        )
        AnimatedVisibility(
            visible = scrollProgress < 0.1f,
            enter = fadeIn(tween(300, easing = LinearOutSlowInEasing)) +
                slideInHorizontally(
                    animationSpec = tween(500, easing = LinearOutSlowInEasing),
                    initialOffsetX = { it }
                ),
            exit = fadeOut(tween(400, easing = LinearOutSlowInEasing))
        ) {
        }
        // Takes all the spare width, which pushes the three action icons to the end of the row.
        Spacer(Modifier.weight(1f))
        // Alpha follows scrollProgress directly: at 0 the icon is invisible, at 0.5 it is half
        // opaque and at 1 it is fully opaque.
        Image(
            painter = painterResource(R.drawable.ic_search_white_circled),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .graphicsLayer { alpha = scrollProgress }
                .appClickable { onSearchClicked() }
        )
        // Fixed 8 dp gaps separate the action icons.
        Spacer(Modifier.width(8.dp))
        Image(
            painter = painterResource(R.drawable.ic_share_white_circled),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .graphicsLayer { alpha = scrollProgress }
                .appClickable { onShareClicked() }
        )
        Spacer(Modifier.width(8.dp))
        Image(
            painter = painterResource(R.drawable.ic_info_white_circled),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .appClickable { onInfoClicked() }
                .graphicsLayer { alpha = scrollProgress }
        )
    }
}
