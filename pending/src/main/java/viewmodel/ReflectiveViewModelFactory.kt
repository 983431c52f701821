package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import json.serialization.ViewModelFactory
import app.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * A lightweight factory that instantiates ViewModels from their Java class.
 *
 * The creation extras are ignored.
 */
object ReflectiveViewModelFactory : ViewModelProvider.Factory {

    /**
     * The extras are ignored, so the class must be creatable from its Java class alone; the cast
     * to T is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // Instantiate the ViewModel from its Java class and cast it to type T
        return ViewModelFactory.createViewModel(modelClass.java) as T
    }
}
