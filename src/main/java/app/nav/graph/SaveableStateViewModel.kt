package app.nav.graph

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.compose.runtime.saveable.SaveableStateHolder
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * [ViewModel] that keeps a unique key for an entry's saveable state and removes that state
 * from the holder when it is cleared.
 */
class SaveableStateViewModel(handle: SavedStateHandle) : ViewModel() {
    /**
     * The key lives in the SavedStateHandle, so a recreated ViewModel gets the same key and finds
     * its saved state again.
     */
    val backStackEntryKey: String = handle["SaveableStateHolder_BackStackEntryKey"] ?: UUID.randomUUID().toString().also {
        handle["SaveableStateHolder_BackStackEntryKey"] = it
    }
    /**
     * Must be assigned before onCleared runs. Reading an unassigned lateinit throws.
     */
    lateinit var saveableStateHolderRef: WeakReference<SaveableStateHolder>

    override fun onCleared() {
        super.onCleared()
        saveableStateHolderRef.get()?.removeState(backStackEntryKey)
        saveableStateHolderRef.clear()
    }
}
