/*
 * Adapts a LazyItemScope composable to the Function3 shape that RestaurantListLambdas passes to
 * composableLambdaInstance. invoke forwards scope, composer and flags unchanged.
 */
package app.restaurants.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class EmptyItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    // A 24 gap above the dine-in banner.
    private val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
        DineInBanner()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, flags)
    }
}
