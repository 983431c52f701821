package app.reorder.ui

import androidx.compose.foundation.lazy.layout.b2_2

/**
 * Adapts callback to a plain () -> Unit; each call forwards exactly once.
 */
class LazyItemAction(val callback: b2_2) : () -> Unit {
    override fun invoke() {
        this.callback.invoke()
    }
}
