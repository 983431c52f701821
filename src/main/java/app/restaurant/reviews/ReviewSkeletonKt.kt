/*
 * Draws shimmering placeholder rows shaped like ReviewItem's layout. ReviewSkeleton mimics one
 * row, and ReviewSkeletonList stacks twenty of them.
 */
package app.restaurant.reviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import effects.shimmer

@Composable
fun ReviewSkeleton() {
    // Padding is vertical only, unlike ReviewItem's 16 dp on every side, so the bars reach the
    // container's left and right edges.
    Row(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Two bars stand in for the name line (18 dp tall) and the date line (16 dp tall).
            Box(
                modifier = Modifier
                    .height(18.dp)
                    .width(120.dp)
                    .shimmer()
            )
            Box(
                modifier = Modifier
                    .height(16.dp)
                    .width(80.dp)
                    .shimmer()
            )
        }
        // The right-hand bar takes the place of the star rating.
        Box(
            modifier = Modifier
                .height(18.dp)
                .width(100.dp)
                .shimmer()
        )
    }
}

@Composable
fun ReviewSkeletonList() {
    // A plain Column composes all twenty rows at once and does not scroll on its own.
    Column(modifier = Modifier.fillMaxWidth()) {
        // Twenty placeholder rows
        for (i in 1..20) {
            ReviewSkeleton()
        }
    }
}
