/*
 * Composable slot shown while an image loads. It draws the same large dish placeholder as the
 * error slot and also sets the shared flag to false, so only the success slot turns it true.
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

class DishImageSlot(private val loadingState: MutableState<Boolean>) {

    @Composable
    operator fun invoke(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Loading) {
        loadingState.value = false
        // Inside scaling shrinks the placeholder to fit but never enlarges it.
        Image(
            modifier = Modifier
                .fillMaxSize(),
            painter = painterResource(id = R.drawable.ic_dish_placeholder_big),
            contentDescription = null,
            contentScale = ContentScale.Inside
        )
    }
}
