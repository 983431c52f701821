package grouppage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import restaurant.menu.compose.shimmer

class GroupPageSpacedItems : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = {
        val padding = 16.dp
        val modifier = Modifier
        // One 16 spacer before the loop, then a 4 spacer after each item.
        Spacer(modifier.height(padding))
        // Even rows use a wider end padding than odd rows
        for (i in 0 until 6) {
            // Six items; i = 0, 2, 4 end with a 20 inset, and i = 1, 3, 5 with padding (16).
            Box(
                modifier.fillMaxWidth(1.0f)
                    .padding(start = padding, end = if (i % 2 == 0) 20.dp else padding)
                    .height(20.dp)
                    .shimmer(null)
            )
            // This also runs after the last item.
            Spacer(modifier.height(4.dp))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}
