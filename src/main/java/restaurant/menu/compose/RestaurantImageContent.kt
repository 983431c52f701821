package restaurant.menu.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

@Composable
internal fun SubcomposeAsyncImageScope.RestaurantImageContent() {
    // Only callable inside a SubcomposeAsyncImage scope; the image is cropped to fill its bounds.
    SubcomposeAsyncImageContent(contentScale = ContentScale.Crop)
}
