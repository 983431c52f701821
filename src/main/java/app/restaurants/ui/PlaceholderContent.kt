/*
 * Shows a loading state as one large shimmer block inside a lazy item. invoke forwards scope,
 * composer and flags to the LazyItemScope lambda unchanged.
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

class PlaceholderContent : Function3<LazyItemScope, Composer, Int, Unit> {
    // One full-width shimmering block 150 high, then a 24 gap.
    private val content: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier
        Box(PlaceholderModifier.placeholder(modifier.fillMaxWidth(1.0f).height(150.dp), null))
        Spacer(modifier.height(24.dp))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, flags)
    }
}
