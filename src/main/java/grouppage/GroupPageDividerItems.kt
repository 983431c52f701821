/*
 * Draws a loading placeholder for a lazy list row: a 16 spacer, then two shimmering cards with
 * rounded corners, each 280 high and padded 16 on both sides. The composable body is kept in a
 * private lambda. invoke runs that body with the caller's scope, composer and change flags, so an
 * instance can be wrapped as list item content.
 */
package grouppage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import restaurant.menu.compose.shimmer

class GroupPageDividerItems : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = {
        val padding = 16.dp
        val modifier = Modifier
        Spacer(modifier.height(padding))
        // Exactly two entries, each a 280-high shimmering card with 12 rounded corners, and each
        // followed by an 8 spacer. A single 16 spacer precedes them.
        for (i in 0 until 2) {
            // The total height works out to 16 + 2 × (280 + 8) = 592, because the padding is
            // horizontal only and adds no height.
            Box(modifier.height(280.dp).fillMaxWidth(1.0f).padding(horizontal = padding).shimmer(RoundedCornerShape(12)))
            Spacer(modifier.height(8.dp))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}
