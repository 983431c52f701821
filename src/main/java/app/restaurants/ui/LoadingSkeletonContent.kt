/*
 * Shows a loading state for a strip of small items: one full-width row of six 50 square shimmer
 * placeholders with no shape given, then a spacer. invoke forwards scope, composer and flags to
 * the LazyItemScope lambda unchanged.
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

class LoadingSkeletonContent : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier
        val spacing = 16.dp
        // The same spacing pads the row and separates its six shimmering boxes.
        Row(
            modifier = modifier.fillMaxWidth(1.0f).padding(horizontal = spacing),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            (1..6).forEach { _ ->
                Box(PlaceholderModifier.placeholder(modifier.size(50.dp), null))
            }
        }
        // After the row, as its sibling.
        Spacer(modifier.height(32.dp))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, flags)
    }
}
