/*
 * Connects a SaveableStateRegistry to the SavedStateRegistryOwner contract: registry calls go to
 * the owner, and a nested saved-state registry is stored in the owner under the key
 * "androidx.savedstate.SavedStateRegistry". At construction it takes any Bundle saved under that
 * key, restores a controller from it, and registers a provider that writes the controller's state
 * into a new Bundle when the owner saves. With no saved Bundle, the controller is built on the
 * first savedStateRegistry read and restored with null. Because of isStateRestored and the null
 * check on the controller, performRestore runs at most once per holder.
 */
package saveable

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.m0_2
import app.lifecycle.SavedStateRegistryState
import app.savedstate.SavedStateRegistry
import app.savedstate.SavedStateRegistryController
import app.savedstate.SavedStateRegistryOwner

internal class SavedStateHolder(
    private val owner: SaveableStateRegistryImpl
) : SaveableStateRegistry by owner, SavedStateRegistryOwner {

    private var lifecycleRegistry: m0_2? = null
    private var savedStateController: SavedStateRegistryController? = null
    private var isStateRestored = false

    init {
        // Restore the state that was saved in the owner registry under the same key.
        val savedState = owner.consumeRestoredValueForKey("androidx.savedstate.SavedStateRegistry") as? Bundle
        // Only a Bundle saved earlier makes the controller get built here; otherwise it waits for
        // the first read of savedStateRegistry.
        if (savedState != null && savedStateController == null) {
            val savedStateRegistryState =
                SavedStateRegistryState(this, ::onLifecycleStateChanged)
            val savedStateController = SavedStateRegistryController(savedStateRegistryState)
            this.savedStateController = savedStateController
            savedStateController.performRestore(savedState)
            isStateRestored = true
        }

        // The provider returns null while no controller has been created yet, so an unused holder
        // writes no Bundle.
        owner.registerProvider("androidx.savedstate.SavedStateRegistry") {
            val savedStateController = savedStateController
            if (savedStateController != null) {
                val bundle = Bundle()
                savedStateController.performSave(bundle)
                bundle
            } else {
                null
            }
        }
    }

    override val lifecycle: Lifecycle
        get() {
            var lifecycleRegistry = lifecycleRegistry
            // The registry is made on the first read of lifecycle and kept in the field, so every
            // later read returns the same instance.
            if (lifecycleRegistry == null) {
                lifecycleRegistry = m0_2(this, false)
                this.lifecycleRegistry = lifecycleRegistry
            }

            return lifecycleRegistry
        }

    override val savedStateRegistry: SavedStateRegistry
        get() {
            ensureSavedStateController()
            // ensureSavedStateController has just set the field if it was null, so the non-null
            // assertion holds here.
            return savedStateController!!.registry
        }

    private fun ensureSavedStateController() {
        if (savedStateController == null) {
            val savedStateRegistryState =
                SavedStateRegistryState(this, ::onLifecycleStateChanged)
            savedStateController = SavedStateRegistryController(savedStateRegistryState)
            savedStateController?.performRestore(null)
            isStateRestored = true
        }
    }

    /**
     * This is a fallback restore for ON_CREATE or ON_RESUME events, and it runs only if a
     * controller exists and no restore has happened yet.
     */
    private fun onLifecycleStateChanged(state: Lifecycle.Event) {
        if (
            savedStateController != null && !isStateRestored &&
            (state == Lifecycle.Event.ON_CREATE || state == Lifecycle.Event.ON_RESUME)
        ) {
            savedStateController?.performRestore(null)
            isStateRestored = true
        }
    }
}
