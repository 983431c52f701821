/*
 * Shows a loading state as shimmer card placeholders with 12 rounded corners. They are shorter and
 * narrower than those in LoadingCardsContent: 220 against 250 high, and 0.8f against 0.85f wide.
 * invoke forwards scope, composer and flags to the LazyItemScope lambda unchanged.
 */
package app.restaurants.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shimmer.PlaceholderModifier

/** Five shimmering cards 220 high, each 0.8f of the parent width. */
class SmallLoadingCardsContent : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = {
        repeat(5) {
            Box(
                PlaceholderModifier.placeholder(
                    Modifier.height(220.dp).fillParentMaxWidth(0.8f).padding(horizontal = 16.dp),
                    RoundedCornerShape(12.dp),
                )
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, flags)
    }
}
