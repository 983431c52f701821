/*
 * Renders one thin shimmering placeholder bar as a lazy list item. invoke hands the scope,
 * composer and change flags to the stored composable body.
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
 * On a 360-wide row the bar spans 360 − 16 − 30 = 314 and stands 20 high. That makes it 20 wider
 * and 10 lower than the header bar, which is 294 by 30.
 */
class GroupPageSingleItem : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = {
        val padding = 16.dp
        val modifier = Modifier
        // Same chain as the header item, except the end inset is 30 instead of 50 and the height
        // is 20 instead of 30.
        Box(modifier.fillMaxWidth(1.0f).padding(start = padding, end = 30.dp).height(20.dp).shimmer(null))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}
