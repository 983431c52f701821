/*
 * Shows a loading placeholder inside a lazy list item: a full-width, vertically centered row of
 * six 50-size shimmer boxes, then a 24-high spacer. invoke forwards its item scope, Composer and
 * flags to the content lambda.
 */
package app.restaurants.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shimmer.PlaceholderModifier

/** Loading placeholder: a padded row of six shimmering boxes followed by a spacer. */
class LoadingPlaceholderItem : Function3<Any?, Any?, Any?, Any?> {
    private val content: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier
        val spacing = 16.dp
        // The same spacing of 16 pads the row and separates its boxes.
        Row(
            modifier = modifier.fillMaxWidth(1.0f).padding(horizontal = spacing),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Width example: six boxes of 50 with five gaps of 16 take 380, and the 16 padding on
            // each side brings the row's content need to 412.
            for (i in 0 until 6) {
                // placeholder gets null for its shape here, while the card items pass
                // RoundedCornerShape(12.dp).
                Box(PlaceholderModifier.placeholder(modifier.size(50.dp), null))
            }
        }
        Spacer(modifier.height(24.dp))
    }

    /**
     * A p2 or p3 of the wrong type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(p1, p2 as androidx.compose.runtime.Composer, p3 as Int)
}
