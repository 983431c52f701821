/*
 * Builds the header of a group page, with a cover image on top, a drawable background below it and
 * a round profile image over the seam between them. All three are placed with ConstraintLayout
 * references, so each child can be pinned to the edges of another. Both images read the current
 * value of the passed State during composition. When that state is null, they get null models.
 */
package grouppage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.groups.model.GroupPageUiModel
import com.alvora.tbapp.R
import coil.compose.AsyncImage

@Composable
internal fun BannerContent(
    bannerHeight: Dp,
    groupPageData: State<GroupPageUiModel?>
) {
    ConstraintLayout {
        // The three references are created together so the background can link to the cover's
        // bottom and the logo can link to the background's top.
        val (bannerImage, bannerBackground, logo) = createRefs()
        // With Crop, the cover fills the full width and the bannerHeight box and is trimmed at the
        // edges, so the background below starts at a fixed height.
        AsyncImage(
            model = groupPageData.value?.coverImage,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(bannerHeight)
                .constrainAs(bannerImage) {
                    top.linkTo(parent.top)
                },
            contentScale = ContentScale.Crop
        )
        // The background has no fixed height. FillWidth scales the drawable to the full width, and
        // that scaled height decides how far it reaches.
        Image(
            painter = painterResource(R.drawable.banner_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(bannerBackground) {
                    // The background is linked both to the cover's bottom and to the parent's
                    // bottom, so it fills the space from the cover down to the end of the layout.
                    top.linkTo(bannerImage.bottom)
                    bottom.linkTo(parent.bottom)
                },
            contentScale = ContentScale.FillWidth
        )
        // The logo overlaps the top edge of the background by 10dp.
        AsyncImage(
            model = groupPageData.value?.profileImage,
            contentDescription = null,
            modifier = Modifier
                .shadow(4.dp, CircleShape)
                .size(64.dp)
                .clip(CircleShape)
                .constrainAs(logo) {
                    top.linkTo(bannerBackground.top, margin = (-10).dp)
                    // With both start and end linked to the parent, the 64dp logo is centred
                    // horizontally.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .background(Color.White, RectangleShape),
            contentScale = ContentScale.Inside
        )
    }
}
