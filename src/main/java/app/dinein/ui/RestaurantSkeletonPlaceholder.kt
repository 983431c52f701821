/*
 * Draws a fixed loading placeholder of shimmering boxes, which CollapsingScaffoldContent shows
 * instead of the list while the screen loads. From top to bottom it lays out three short bars, a
 * rounded card, a full-width pill, a divider, a title bar over a row holding a bar and a small
 * pill, a tall rounded card, another divider, a title bar and five lines. It takes no inputs and
 * keeps no state.
 */
package app.dinein.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.TextColor
import restaurant.menu.compose.shimmer

@Composable
fun showSkeletonPlaceholder() {
    // The fixed heights add up to 666dp: the bars, spacers and cards, two 1dp dividers, the 32dp
    // row and 85dp of lines. fillMaxSize lets the column take the whole area beyond that.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        // Unclipped bars pass null to shimmer, while clipped blocks pass the same shape they are
        // clipped to.
        Box(modifier = Modifier.height(20.dp).width(200.dp).shimmer(null))
        Spacer(modifier = Modifier.height(4.dp))
        Box(modifier = Modifier.height(15.dp).width(140.dp).shimmer(null))
        Spacer(modifier = Modifier.height(4.dp))
        Box(modifier = Modifier.height(15.dp).width(180.dp).shimmer(null))
        Spacer(modifier = Modifier.height(24.dp))
        Box(
            modifier = Modifier
                .height(75.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .shimmer(RoundedCornerShape(12.dp))
        )
        Spacer(modifier = Modifier.height(24.dp))
        Box(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(800.dp))
                .shimmer(RoundedCornerShape(800.dp))
        )
        Spacer(modifier = Modifier.height(20.dp))
        HorizontalDivider(thickness = 1.dp, color = TextColor.Divider)
        Spacer(modifier = Modifier.height(20.dp))
        // No spacer follows this title bar, so the row sits directly under it. The row is 32dp
        // tall, a height set by its pill.
        Box(modifier = Modifier.height(20.dp).width(160.dp).shimmer(null))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.height(15.dp).width(140.dp).shimmer(null))
            // The weighted spacer takes all the width left over, pushing the 60x32dp pill to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .size(60.dp, 32.dp)
                    .clip(RoundedCornerShape(800.dp))
                    .shimmer(RoundedCornerShape(800.dp))
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Box(
            modifier = Modifier
                .height(170.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .shimmer(RoundedCornerShape(16.dp))
        )
        Spacer(modifier = Modifier.height(20.dp))
        HorizontalDivider(thickness = 1.dp, color = TextColor.Divider)
        Spacer(modifier = Modifier.height(20.dp))
        Box(modifier = Modifier.height(20.dp).width(120.dp).shimmer(null))
        Spacer(modifier = Modifier.height(20.dp))

        // Each of the five lines takes 15dp plus a 2dp gap, 85dp in all, and spans 70% of the
        // width.
        repeat(5) {
            Box(
                modifier = Modifier
                    .height(15.dp)
                    .fillMaxWidth(.7f)
                    .shimmer(null)
            )
            Spacer(modifier = Modifier.height(2.dp))
        }
    }
}
