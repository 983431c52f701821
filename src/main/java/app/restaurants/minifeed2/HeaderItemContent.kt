/*
 * Draws the mini feed's list header: the title from a shared mutable state, then an optional small
 * icon from the feed parameters, then an optional cuisine icon, with 8 dp of vertical space below
 * the row. The class itself serves as the composable item lambda for a LazyListScope item. Its
 * invoke receives the item scope, the Composer and the changed mask and forwards them to the
 * stored composable. Because titleState.value is read during composition, new titles written to
 * that state recompose the header.
 */
package app.restaurants.minifeed2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.restaurants.minifeed.models.MiniFeedParams

class HeaderItemContent(
    private val miniFeedParams: MiniFeedParams?,
    private val cuisine: Cuisine?,
    private val titleState: MutableState<String>,
    private val context: Context
) : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = {
            // Header row: title, optional feed icon and optional cuisine icon
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    this@HeaderItemContent.titleState.value,
                    style = TextStyle(
                        ColorTokens.titleText,
                        18.sp,
                        FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.takeaway_sans_bold)),
                    ),
                )
                // This 5 dp gap follows the title even when no icon comes after it.
                Spacer(modifier = Modifier.width(5.dp))
                val miniFeedParams = this@HeaderItemContent.miniFeedParams
                val iconUrl = miniFeedParams?.iconUrl
                // The feed icon and its trailing spacer appear only for a non-null iconUrl, and
                // crossfade(0) asks Coil for no fade-in.
                if (iconUrl != null) {
                    val context = this@HeaderItemContent.context
                    AsyncImage(
                        ImageRequest.Builder(context).data(iconUrl).crossfade(0).build(),
                        null,
                        Modifier.size(16.dp),
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                }
                val cuisine = this@HeaderItemContent.cuisine
                if (cuisine != null) {
                    // A cuisine icon URL of length 0 counts as absent, so that cuisine shows the
                    // bundled ic_shops_logo drawable instead.
                    val imageUrl = if (cuisine.iconImageUrl.length > 0) {
                        cuisine.iconImageUrl
                    } else {
                        null
                    }
                    // The model is either the URL string or the drawable resource id, and the
                    // image has no content description.
                    AsyncImage(
                        (imageUrl ?: R.drawable.ic_shops_logo),
                        null,
                        Modifier.size(48.dp),
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * The cast succeeds only when the stored lambda is a ComposableLambda at runtime; otherwise it
     * throws ClassCastException.
     */
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        (content as ComposableLambda).invoke(itemScope, composer, changed)
    }
}
