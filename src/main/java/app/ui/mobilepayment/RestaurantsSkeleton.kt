/*
 * Shows a loading skeleton whose blocks stand in for the restaurants screen. It has a 40dp bar, an
 * 80dp by 30dp block, a 25dp line, then six 100dp rows, each followed by an 8dp gap. Every block
 * is drawn by the placeholder modifier.
 */
package app.ui.mobilepayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.groceries.ui.ColorTokens
import loading.placeholder

@Composable
internal fun RestaurantsSkeleton() {
    // The 16dp top padding comes before the background, so that strip is not painted. The content
    // is 796dp tall: 16 + 40 + 16 + 30 + 5 + 25 + 16, plus 6 × (100 + 8).
    Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 16.dp)
                .background(ColorTokens.Background)
    ) {
        Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(40.dp)
                    .placeholder()
		)

        Spacer(modifier = Modifier.height(16.dp))

        // A fixed 80dp width makes this block short, unlike the full-width bars around it.
        Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .width(80.dp)
                    .height(30.dp)
                    .placeholder()
		)

        Spacer(modifier = Modifier.height(5.dp))

        Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(25.dp)
                    .placeholder()
		)

        Spacer(modifier = Modifier.height(16.dp))

        // Six rows are drawn, each 108dp including its trailing 8dp gap.
        repeat(6) {
            Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .placeholder()
			)
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
