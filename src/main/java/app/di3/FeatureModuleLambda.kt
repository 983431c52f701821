package app.di3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.restaurants.list.LargeShimmerCardsItem
import app.restaurants.list.LoadingPlaceholderItem
import app.restaurants.list.ShimmerHeaderItem
import app.restaurants.list.SmallShimmerCardsItem

/**
 * The restaurant list's loading content (ContentLayout's LazyColumn, index 1): the list's shimmering
 * placeholder items in place of the header, the cuisine row and the restaurant cards.
 */
class FeatureModuleLambda(val index: Int) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ShimmerHeaderItem() as @Composable LazyItemScope.() -> Unit)
        scope.item(content = LoadingPlaceholderItem() as @Composable LazyItemScope.() -> Unit)
        scope.item(content = LargeShimmerCardsItem() as @Composable LazyItemScope.() -> Unit)
        scope.item(content = SmallShimmerCardsItem() as @Composable LazyItemScope.() -> Unit)
    }
}
