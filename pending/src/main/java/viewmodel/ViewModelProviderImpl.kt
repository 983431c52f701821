package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.lifecycle.viewmodel.CreationExtras
import app.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

/**
 * The core implementation of [ViewModelProvider], responsible for retrieving or creating ViewModels
 * within a given [ViewModelStore].
 */
class ViewModelProviderImpl(
    private val store: ViewModelStore,
    factory: ViewModelProvider.Factory,
    private val defaultExtras: CreationExtras
) {

    // A private lock object guarding access to the store when getting or creating ViewModels.
    private val lock = Any()

    private val factory: ViewModelProvider.Factory = factory

    /**
     * Lookup and creation run under one lock, so two callers of this provider with the same key
     * never both create a ViewModel.
     */
    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String
    ): T = synchronized(lock = lock) {
        // First, try to get the ViewModel from the store.
        val viewModel = store.get(key = key)
        // Check if the retrieved ViewModel is an instance of the requested class.
        if (modelClass.isInstance(value = viewModel)) {
            // If a ViewModel with the key exists and is of the correct type, check if it's an OnRequeryFactory.
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel = viewModel!!)
            // Only an instance of the requested class is reused; an entry of another class, or no
            // entry, falls through to creation.
            return viewModel as T
        }
        // Otherwise, create a new one using the factory.
        val mutableExtras = MutableCreationExtras(initialExtras = defaultExtras)
        // The key travels to the factory through the extras.
        mutableExtras[ViewModelProvider.VIEW_MODEL_KEY] = key
        // AbstractMethodError means the factory lacks this overload; each fallback tries an older
        // create signature in turn.
        val newViewModel = try {
            // Try creating with the KClass factory method first.
            factory.create(modelClass = modelClass, extras = mutableExtras)
        } catch (e: AbstractMethodError) {
            // Fallback to java.lang.Class factory method for older implementations.
            try {
                factory.create(modelClass = modelClass.java, extras = mutableExtras)
            } catch (e: AbstractMethodError) {
                // Final fallback to the param-less factory method.
                factory.create(modelClass = modelClass.java)
            }
        }
        // Put the newly created ViewModel into the store, clearing any ViewModel it replaces.
        store.put(key = key, viewModel = newViewModel)
        return newViewModel
    }
}
