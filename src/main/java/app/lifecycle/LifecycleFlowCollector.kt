package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] into [collector] while [lifecycleOwner] is at least started: collection stops when
 * the owner stops and starts again when it is started again, and ends with the owner.
 */
class LifecycleFlowCollector<T>(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<T>,
    collector: suspend (T) -> Unit,
) {
    init {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { collector(it) } }
        }
    }
}
