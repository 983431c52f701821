/*
 * Renders one shimmering placeholder bar as a lazy list item. invoke runs the stored composable
 * body with the caller's scope, composer and change flags.
 */
package grouppage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import restaurant.menu.compose.shimmer

/**
 * Width is filled before the padding is applied, so on a 360-wide row the bar spans 360 − 16 − 50
 * = 294.
 */
class GroupPageFirstItem : Function3<LazyItemScope, Composer, Int, Unit> {
    // A full-width shimmering bar 30 high, inset 16 at the start and 50 at the end.
    private val content: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth(1.0f).padding(start = 16.dp, end = 50.dp).height(30.dp).shimmer(null))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}
