/*
 * Returns the content lambda for the map button: a padded, centred row with a label that animates
 * in and out, followed by a map icon. Each composition checks whether the list is at either edge
 * and writes the result into the caller's visibleState, which controls the label.
 */
package app.restaurants.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R
import app.ui.compose2.isAtEitherEdge

fun RestaurantListMapFab(stateHolder: LazyListState, visibleState: MutableState<Boolean>): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val isAtEnd = stateHolder.isAtEitherEdge()
        // Writing during composition means the shared state always holds the latest edge check, so
        // the caller and the label see the same value.
        visibleState.value = isAtEnd
        AnimatedVisibility(visible = visibleState.value) {
            MapFabLabel()
        }
        Image(
            painter = painterResource(id = R.drawable.ic_fab_map),
            contentDescription = null
        )
    }
}
