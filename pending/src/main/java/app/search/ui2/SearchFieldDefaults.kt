package app.search.ui2

import ui.IconCompositeFactory
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * One shared instance, so every search field reuses the same slot.
 */
object SearchFieldDefaults {
    /** Composable slot handed to the decoration box of the search field. */
    @JvmField
    val cachedStyle: androidx.compose.runtime.internal.ComposableLambda = composableLambdaInstance(2134318884, false,
        IconCompositeFactory(1),
    )
}
