/*
 * Composable slot for a failed image load. It clears the shared loading flag and fills the area
 * with the large dish placeholder.
 */
package app.dish.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.alvora.tbapp.R

class DishImageFallbackSlot(private val loadingState: MutableState<Boolean>) {

    @Composable
    operator fun invoke(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Error) {
        // Set on each composition of this slot, as the loading slot does, while the success slot
        // sets it to true.
        loadingState.value = false
        // Inside scaling shrinks the placeholder if it is too large but never enlarges it.
        Image(
            modifier = Modifier
                .fillMaxSize(),
            painter = painterResource(id = R.drawable.ic_dish_placeholder_big),
            contentDescription = null,
            contentScale = ContentScale.Inside
        )
    }
}
