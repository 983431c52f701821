/*
 * Builds the show-on-map button label as composable content with an AnimatedVisibilityScope
 * receiver. invoke forwards scope, composer and changed to that content unchanged.
 */
package app.restaurants.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import ralvolor.boldTextStyleDefaults

class ShowOnMapButtonContent : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * The label of the show-on-map button followed by an 8 gap, in a row.
     */
    private val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Row {
            // The label is resolved from a string resource at composition, so it follows the
            // current configuration. boldTextStyleDefaults draws it bold, white and 14 sp.
            Text(
                text = stringResource(R.string.page_dine_in_res_list_show_on_map),
                style = boldTextStyleDefaults(color = Color.White, fontSize = 14.sp),
            )
            // Emitted after the text, inside the row.
            Spacer(Modifier.width(8.dp))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}
