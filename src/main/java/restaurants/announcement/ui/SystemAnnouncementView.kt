/*
 * Renders one system announcement as a row, with a network image on the start side and a column
 * holding a bold title above regular body text. The image is loaded through Coil with an
 * animated-image decoder chosen by platform version. A local placeholder drawable is used on
 * error, and the image is turned half a turn in left-to-right layouts. Text alignment follows the
 * same layout direction, which is read once at the top.
 */
package restaurants.announcement.ui

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse
import coil.decode.GifDecoder.Factory as LegacyDecoderFactory
import coil.decode.ImageDecoderDecoder.Factory as ModernDecoderFactory
import coil.compose.AsyncImage as NetworkImage
import coil.compose.rememberAsyncImagePainter as rememberImagePainter
import coil.request.ImageRequest

@Composable
fun SystemAnnouncementView(
    announcement: SystemAnnouncementResponse
) {
    val placeholder = R.drawable.system_announcement_placeholder
    val layoutDirection = LocalLayoutDirection.current
    val context = LocalContext.current
    // API 28 (P) and newer use Coil's ImageDecoderDecoder factory, while older versions use
    // GifDecoder's. The same factory serves the main, error and preview requests.
    val decoderFactory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ModernDecoderFactory()
    } else {
        LegacyDecoderFactory()
    }

    // Padding is added at the top and on both sides, at 16dp each. The row adds none below itself.
    Row(
        modifier = Modifier
            .padding(
                top = 16.dp,
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The request is built in the Row body without remember, so a new request object is
        // created on every recomposition of this scope.
        val request = ImageRequest.Builder(context)
            .data(announcement.imageUrl)
            .decoderFactory(decoderFactory)
            .build()
        NetworkImage(
            model = request,
            contentDescription = null,

            modifier = Modifier
                .size(width = 130.dp, height = 127.dp)
                .graphicsLayer {
                    // Mirror the image in left-to-right layouts
                    if (layoutDirection == LayoutDirection.Ltr) {
                        // rotationZ 180f turns the drawn image half a turn about its center, while
                        // right-to-left layouts draw it unrotated.
                        rotationZ = 180f
                    }
                },
            error = rememberImagePainter(
                ImageRequest.Builder(context)
                    .data(placeholder)
                    .decoderFactory(decoderFactory)
                    .build()

            ),
            placeholder = if (LocalInspectionMode.current) {
                // A placeholder painter is supplied only in inspection mode, such as a tooling
                // preview. At runtime it is null, so the slot stays empty until the load succeeds
                // or the error painter takes over.
                rememberImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(placeholder)
                        .decoderFactory(decoderFactory)
                        .build()
                )
            } else {
                null
            },
        )

        Spacer(modifier = Modifier.width(16.dp))

        // TextAlign.Left and Right are absolute and do not flip with layout direction, so the side
        // is picked explicitly: Ltr gives Left and Rtl gives Right.
        val textAlign = if (layoutDirection == LayoutDirection.Ltr) {
            TextAlign.Left
        } else {
            TextAlign.Right
        }

        // weight(1f) gives the column all the row width left after the 130dp image and the 16dp
        // spacer, so long text wraps instead of pushing the image aside.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title and body both take textAlign through copy, which overrides only the alignment
            // of the styles from boldTextStyleDefaults and regularTextStyle.
            Text(
                text = announcement.title,
                style = boldTextStyleDefaults(
                    color = ColorTokens.primaryText,
                    fontSize = 16.sp,
                ).copy(textAlign = textAlign)
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The body is 14sp regular text, sitting 4dp below the 16sp title.
            Text(
                text = announcement.body,
                style = regularTextStyle(
                    color = ColorTokens.primaryText,
                    fontSize = 14.sp,
                ).copy(textAlign = textAlign)
            )
        }
    }
}
