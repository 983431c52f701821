/*
 * Shows a loading placeholder of five rounded shimmer cards inside a lazy list item, emitted as
 * separate Boxes with no enclosing Row or Column; invoke forwards its item scope, Composer and Int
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

/** Loading placeholder: five small shimmering cards sized to the parent width. */
class SmallShimmerCardsItem : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Width example: on a 400-wide list each card is 0.8 × 400 = 320 wide; the 16 horizontal
     * padding is in the modifier handed to placeholder, with corners rounded by 12.
     */
    private val content: @Composable LazyItemScope.() -> Unit = {
        for (i in 0 until 5) {
            // Here the card takes 0.8f of the parent width and is 220 high. LargeShimmerCardsItem
            // uses 0.85 and 250.
            Box(
                PlaceholderModifier.placeholder(
                    Modifier.height(220.dp).fillParentMaxWidth(0.8f).padding(horizontal = 16.dp),
                    RoundedCornerShape(12.dp),
                )
            )
        }
    }

    /**
     * p1 passes through uncast as the receiver; a p2 or p3 of the wrong type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(p1, p2 as androidx.compose.runtime.Composer, p3 as Int)
}
