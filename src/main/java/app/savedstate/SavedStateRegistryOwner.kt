package app.savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * Interface marking an entity as having an associated [SavedStateRegistry].
 */
interface SavedStateRegistryOwner : LifecycleOwner {

    /** The [SavedStateRegistry] owned by this LifecycleOwner  */
    val savedStateRegistry: SavedStateRegistry
}
