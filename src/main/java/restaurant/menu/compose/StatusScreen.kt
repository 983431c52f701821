/*
 * Draws a static loading screen from grey blocks whose opacity pulses through the skeleton
 * modifier. StatusScreen stacks a fixed header of blocks, including SectionHint, and then switches
 * on isLoading. When it is true the screen shows a grid of six RatingSummary tiles; when it is
 * false it shows the ProgressIndicator strip and five SectionLabel rows. The helper composables
 * take no parameters and share no state, and each block animates through its own skeleton
 * transition.
 */
package restaurant.menu.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Surface
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R
import app.groceries.ui.ColorTokens

@Composable
fun StatusScreen(isLoading: Boolean) {
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Spacer(modifier = Modifier.height(16.dp))
        // Padding comes before skeleton, so the pulse is drawn inside the inset: of the 250dp
        // width, only 234dp is shaded, starting 16dp from the start edge.
        Box(modifier = Modifier.height(40.dp).width(250.dp).padding(start = 16.dp).skeleton())
        Spacer(modifier = Modifier.height(8.dp))
        SectionHint()
        Spacer(modifier = Modifier.height(24.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(75.dp)
                .skeleton(RoundedCornerShape(12.dp)),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The divider's 16dp bottom padding plus the Spacer that follows leave 32dp below the
        // line.
        HorizontalDivider(
            modifier = Modifier.padding(bottom = 16.dp),
            thickness = 1.dp,
            color = ColorTokens.Border,
        )
        Spacer(modifier = Modifier.height(16.dp))
        if (isLoading) {
            Box(modifier = Modifier.height(40.dp).width(200.dp).padding(start = 16.dp).skeleton())
            Spacer(modifier = Modifier.height(8.dp))
            // Adaptive(128.dp) fits as many columns of at least 128dp as the width allows. A 328dp
            // content width gives two columns, because three would need 400dp including two 8dp
            // gaps.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(128.dp),
                state = rememberLazyGridState(),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(6) {
                    RatingSummary()
                }
            }
        } else {
            ProgressIndicator()
            Spacer(modifier = Modifier.height(16.dp))
            Box(modifier = Modifier.height(30.dp).width(200.dp).padding(start = 16.dp).skeleton())
            Spacer(modifier = Modifier.height(16.dp))
            // Scroll gestures are disabled, so the user cannot move the five rows. verticalScroll
            // still measures them without a height limit, so any rows past the bottom of the
            // screen are clipped.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState(), enabled = false),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                repeat(5) {
                    SectionLabel()
                }
            }
        }
    }
}

/**
 * Bordered 80dp-tall card whose skeleton is inset by 16dp on every side, which leaves a 48dp-tall
 * shaded bar with white surface and border visible around it.
 */
@Composable
fun SectionLabel() {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = Color.White,
        border = BorderStroke(1.dp, ColorTokens.Border),
        elevation = 0.dp,
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(80.dp).padding(16.dp).skeleton())
    }
}

/**
 * Grid tile made of a bordered surface around a 160dp box. The 8dp padding before skeleton leaves
 * a 144dp-tall shaded area, and the box fills the width of its grid cell.
 */
@Composable
fun RatingSummary() {
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = Color.White,
        border = BorderStroke(1.dp, ColorTokens.Border),
        elevation = 0.dp,
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(160.dp).padding(8.dp).skeleton())
    }
}

/**
 * Placeholder block of three short chips, three 120dp lines and a full-width bar. The first chip
 * draws the star icon over its pulsing background, 4dp in from the start edge.
 */
@Composable
fun SectionHint() {
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.height(25.dp).width(40.dp).skeleton()) {
                Image(
                    painter = painterResource(R.drawable.ic_star_rating),
                    contentDescription = null,
                    modifier = Modifier.padding(4.dp).align(Alignment.CenterStart),
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Box(modifier = Modifier.height(25.dp).width(40.dp).skeleton())
            Spacer(modifier = Modifier.width(8.dp))
            Box(modifier = Modifier.height(25.dp).width(40.dp).skeleton())
        }
        Spacer(modifier = Modifier.height(8.dp))
        Box(modifier = Modifier.height(25.dp).width(120.dp).skeleton())
        Spacer(modifier = Modifier.height(5.dp))
        Box(modifier = Modifier.height(25.dp).width(120.dp).skeleton())
        Spacer(modifier = Modifier.height(5.dp))
        Box(modifier = Modifier.height(25.dp).width(120.dp).skeleton())
        Spacer(modifier = Modifier.height(16.dp))
        // The end padding matches the Column's start padding, so the bar is inset by 16dp on both
        // sides.
        Box(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .padding(end = 16.dp)
                .skeleton(RoundedCornerShape(10.dp)),
        )
    }
}

/**
 * Single-tab ScrollableTabRow with an empty indicator lambda, so no selection underline is drawn
 * under the one 80 by 24dp pill. edgePadding adds 16dp before the pill.
 */
@Composable
fun ProgressIndicator() {
    ScrollableTabRow(
        selectedTabIndex = 0,
        modifier = Modifier.fillMaxWidth().height(64.dp),
        backgroundColor = Color.White,
        edgePadding = 16.dp,
        indicator = {},
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .width(80.dp)
                .height(24.dp)
                .skeleton(RoundedCornerShape(12.dp)),
        )
    }
}

// Placeholder effect drawn over content that is still loading.
fun Modifier.skeleton(shape: Shape? = null): Modifier = composed {
    // composed gives each modified element its own remembered transition, so every block runs its
    // own pulse from the moment it enters composition.
    val transition = rememberInfiniteTransition(label = "skeleton")
    // Alpha runs from 0.4 to 1 in 800ms and then reverses, so one full fade cycle takes 1600ms and
    // the block never becomes fully transparent.
    val alpha by transition.animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "skeletonAlpha",
    )
    // A null shape falls back to RectangleShape, which gives square corners unless the caller
    // passes a rounded shape.
    background(color = Color.LightGray.copy(alpha = alpha), shape = shape ?: RectangleShape)
}
