/*
 * Restores and saves registry state kept in a SavedStateRegistryState holder that the registry is
 * also built over. performRestore attaches the holder if needed and may run only once, before the
 * owner reaches STARTED. performSave merges the restored bundle with each provider's current state
 * and writes it back under one fixed key.
 */
package app.savedstate

import android.os.Bundle
import androidx.appcompat.widget.v0_2
import androidx.lifecycle.Lifecycle
import app.lifecycle.SavedStateRegistryState
import app.sdk.extensions.BundleFactory

/**
 * performRestore reads the same key performSave writes, so both sides must keep it.
 */
private const val RETURN_ARG_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"

/**
 * Restores and saves the state of a [SavedStateRegistry] through its [SavedStateRegistryState].
 */
class SavedStateRegistryController(@JvmField val holder: SavedStateRegistryState) {
    @JvmField
    val registry: SavedStateRegistry = SavedStateRegistry(holder)

    fun attach() {
        holder.attach()
    }

    fun performRestore(savedState: Bundle?) {
        with(holder) {
            val lifecycleOwner = owner

            if (!isAttached) {
                attach()
            }
            // CREATED or INITIALIZED passes; STARTED or RESUMED throws IllegalStateException.
            check(lifecycleOwner.lifecycle.currentState < Lifecycle.State.STARTED) {
                "performRestore cannot be called when owner is ${lifecycleOwner.lifecycle.currentState}"
            }
            check(!isRestored) { "SavedStateRegistry was already restored." }
            // A null bundle or a missing key leaves restoredState null.
            restoredState = if (savedState != null && savedState.containsKey(RETURN_ARG_KEY)) {
                BundleReader.getBundle(savedState, RETURN_ARG_KEY)
            } else null
            isRestored = true
        }
    }

    fun performSave(outBundle: Bundle) = with(holder) {
        val map: Map<String, Any> = mapOf()

        val components: Array<out Pair<String, Any>> =
            if (map.isEmpty()) {
                emptyArray()
            } else {
                ArrayList<Pair<String, Any>>(map.size).also { list ->
                    for ((key, value) in map) {
                        v0_2.b(key, value, list)
                    }
                }.toTypedArray()
            }
        val componentsBundle = BundleFactory.create(*components)

        // Restored entries go in first, so a provider's fresh state under the same key replaces
        // them, while keys with no provider carry over.
        restoredState?.let { componentsBundle.putAll(it) }

        synchronized(lock) {
            for ((key, provider) in providers) {
                val providerState = provider.saveState()

                putBundleArg(componentsBundle, key, providerState)
            }
        }

        // An empty result writes nothing, so the next restore finds no key.
        if (!componentsBundle.isEmpty) {
            putBundleArg(outBundle, RETURN_ARG_KEY, componentsBundle)
        }
    }
}
