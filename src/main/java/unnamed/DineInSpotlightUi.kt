/*
 * Draws a full-screen spotlight overlay that points the user at the dine-in tab. A LaunchedEffect
 * starts SpotlightEffectCoroutine, which writes bounds from the view model into dineInBoxBounds,
 * and each write recomposes the layout. Once the bounds are non-null and not Rect.Zero, a copy of
 * the tab is drawn at their left edge. The arrow, subtitle and title are chained above that copy
 * by the constraint classes, so the whole stack hangs from the bottom of the screen. The close
 * icon and the badge use click-action classes that run their callback and then set the system bars
 * to white.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.alvora.tbapp.R
import ralvolor.regularTextStyle
import ralvolor.noRippleClickable
import ralvolor.boldTextStyle
import app.home2.HomeNavigationViewModelBase
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.groceries.ui.ColorTokens

@Composable
fun DineInSpotlightUi(
    viewModel: HomeNavigationViewModelBase,
    onSpotlightClicked: () -> Unit,
    onDineInBoxClicked: () -> Unit,
) {
    // Read here because CompositionLocal values can only be read from composable scope; the owner
    // is then handed on to the collector.
    val lifecycleOwner = LocalLifecycleOwner.current
    val systemUiController = rememberSystemUiController()
    // Starts as null, so the badge stays hidden until the first bounds arrive. remember keeps the
    // same state object across recompositions, so the collector's writes reach this composable.
    val dineInBoxBounds = remember { mutableStateOf<Rect?>(null) }

    // Keyed on Unit, so collection starts once when the composable enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(Unit) {
        SpotlightEffectCoroutine(viewModel, lifecycleOwner, dineInBoxBounds).run(this)
    }

    DisposableEffect(systemUiController) {
        onDispose { }
    }

    // The lambda given to noRippleClickable only calls onSpotlightClicked, whereas the close
    // icon's SpotlightClickAction also sets the system bars to white.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.SpotlightBackground)
            .statusBarsPadding()
            .navigationBarsPadding()
            .noRippleClickable { onSpotlightClicked() }
    ) {
        // Chain from the bottom up: badge, then the arrow 19dp above it, the subtitle 45dp above
        // the arrow, and the title 8dp above the subtitle. The close icon is anchored separately
        // to the top-end corner.
        val (closeRef, titleRef, subtitleRef, arrowRef, badgeRef) = createRefs()
        val androidSystemUiController: SystemUiController = systemUiController

        Icon(
            painter = painterResource(R.drawable.ic_close_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 24.dp)
                .size(28.dp)
                .constrainAs(closeRef, CloseIconConstraints)
                .noRippleClickable(SpotlightClickAction(onSpotlightClicked, androidSystemUiController)),
            tint = Color.White,
        )

        Text(
            text = stringResource(R.string.page_dine_spotlight_title),
            modifier = Modifier.constrainAs(titleRef, TitleConstraints(subtitleRef)),
            textAlign = TextAlign.Center,
            style = boldTextStyle(Color.White, 24.sp),
        )

        Text(
            text = stringResource(R.string.page_dine_spotlight_subtitle),
            modifier = Modifier.constrainAs(subtitleRef, SubtitleConstraints(arrowRef)),
            textAlign = TextAlign.Center,
            style = regularTextStyle(Color.White, 16.sp),
        )

        Image(
            painter = painterResource(R.drawable.dine_in_spotloght_arrow),
            contentDescription = null,
            modifier = Modifier.constrainAs(arrowRef, ArrowConstraints(badgeRef)),
        )

        // Copy of the bottom navigation's dine-in tab, drawn at the bounds reported by the view model
        if (dineInBoxBounds.value != null && dineInBoxBounds.value != Rect.Zero) {
            // Bounds are in pixels, so the left edge is converted to dp. For example, 300px at
            // density 3 gives 100dp, which BadgeConstraints turns into a 92dp start margin.
            val density = LocalDensity.current
            val dineInBoxLeft = dineInBoxBounds.value?.let { with(density) { it.left.toDp() } }

            Box(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .constrainAs(badgeRef, BadgeConstraints(dineInBoxLeft))
                    .noRippleClickable(DineInBoxClickAction(onDineInBoxClicked, androidSystemUiController))
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_bottom_nav_dine_in),
                        contentDescription = null,
                    )

                    Spacer(modifier = Modifier.height(2.dp))

                    Text(
                        text = stringResource(R.string.bottom_navigation_dine_in),
                        style = regularTextStyle(ColorTokens.DineInText, 10.sp),
                    )
                }
            }
        }
    }
}
