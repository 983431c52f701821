/*
 * Composable slot for a loaded image. It sets the shared flag to true, which the loading and error
 * slots set back to false, and draws the loaded content.
 */
package app.dish.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType.RESTAURANT

class RestaurantImageSlot(
    private val businessType: BusinessType,
    private val loadingState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Success) {
        loadingState.value = true
        // Restaurants crop the image to fill the area; any other business type fits the whole
        // image inside it.
        scope.SubcomposeAsyncImageContent(
            contentScale = if (businessType == RESTAURANT)
                ContentScale.Crop
            else
                ContentScale.Fit
        )
    }
}
