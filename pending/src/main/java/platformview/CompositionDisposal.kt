/*
 * Registers a DisposeOnDestroyObserver for the view on a lifecycle that is not yet destroyed, and
 * returns a handle holding both that lifecycle and the observer.
 */
package platformview

import androidx.lifecycle.Lifecycle

internal object CompositionDisposal {
    fun bindToLifecycle(
        view: AbstractComposeView,
        lifecycle: Lifecycle
    ): ViewCompositionHandle {
        // DESTROYED is the lowest Lifecycle state, so this fails with IllegalStateException only
        // when the lifecycle is already destroyed.
        check(lifecycle.currentState > Lifecycle.State.DESTROYED) {
            "Cannot configure $view to disposeComposition at Lifecycle ON_DESTROY: " +
                "${lifecycle}is already destroyed"
        }

        val keepAliveLifecycle = DisposeOnDestroyObserver(view).also {
            lifecycle.addObserver(it)
        }
        return ViewCompositionHandle(lifecycle, keepAliveLifecycle)
    }
}
