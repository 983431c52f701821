/*
 * Shows the marketing banner carousel inside a lazy list item: the content lambda wraps
 * clickHandler in a typed callback and passes it with items to BannerCarousel, and invoke forwards
 * the item scope, Composer and flags to that lambda.
 */
package app.restaurants.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ixdetra.BannerCarousel
import com.alvora.tbapp.features.ixdetra.models.IxdeTra

/** Marketing banners item of the restaurant list. */
class ListWithCallbackItem(val items: List<IxdeTra>, val clickHandler: Function1<*, *>) : Function3<Any?, Any?, Any?, Any?> {
    private val content: @Composable LazyItemScope.() -> Unit = {
        // The click callback is rebuilt only when the handler changes.
        val onBannerClick: (IxdeTra) -> Unit = remember(clickHandler) {
            // This cast checks only that clickHandler is a Function1, not that it accepts IxdeTra.
            @Suppress("UNCHECKED_CAST")
            val handler = clickHandler as (IxdeTra) -> Any?
            { banner -> handler(banner) }
        }
        BannerCarousel(items, onBannerClick)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(p1, p2 as androidx.compose.runtime.Composer, p3 as Int)
}
