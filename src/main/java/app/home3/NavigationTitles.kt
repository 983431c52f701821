/*
 * Draws loading skeletons for the bottom navigation bar, each one a circular icon placeholder
 * above a short rounded title bar.
 */
@file:JvmName("NavigationTitles")

package app.home3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import loading.placeholder

@Composable
fun Titles() {
    // The five skeletons are emitted straight into the caller's layout with no wrapper. Inside the
    // navigation Row they become its children and are spread by its arrangement. Their widths
    // range from 26 to 65 dp to vary the fake title lengths.
    Title(titleModifier = Modifier.width(65.dp))
    Title(titleModifier = Modifier.width(26.dp))
    Title(titleModifier = Modifier.width(55.dp))
    Title(titleModifier = Modifier.width(49.dp))
    Title(titleModifier = Modifier.width(45.dp))
}

// Loading skeleton of a single navigation item: round icon above a title bar.
@Composable
fun Title(titleModifier: Modifier) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Clipped to the same shape that is given to placeholder; each item is 24 + 5 + 8 = 37 dp
        // tall.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .placeholder(CircleShape)
        )
        Spacer(modifier = Modifier.height(5.dp))
        Box(
            modifier = titleModifier
                .height(8.dp)
                .clip(RoundedCornerShape(2.dp))
                .placeholder(RoundedCornerShape(2.dp))
        )
    }
}
