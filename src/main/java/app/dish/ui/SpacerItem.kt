/*
 * Adds an 8.dp spacer as a lazy-list item. invoke casts the stored content lambda to
 * ComposableLambda and calls it with the item scope, composer and change flags unchanged.
 */
package app.dish.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy-list item that adds a vertical spacer between dish detail sections.
 */
class SpacerItem : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Kept as a field so every invoke calls the same lambda instance.
     */
    private val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        `$this$item`: LazyItemScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(`$this$item`, `$composer`, `$changed`)
    }
}
