package app.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A [ViewModelProvider.Factory] implementation that uses [InitializerEntry]s to create necessary
 * [ViewModel] for a class
 *
 * Create a [InitializerViewModelFactory] that creates [ViewModel]s using
 * [initializers]. If a [ViewModel] has a corresponding [InitializerEntry.clazz],
 * the [CreationExtras] will be provided to its [InitializerEntry.initializer] callback.
 *
 * @param [initializers] a list classes and corresponding [initializer] callbacks
 */
public class InitializerViewModelFactory(
    private vararg val initializers: InitializerEntry<*>
) : ViewModelProvider.Factory {
    /**
     * Matching uses exact class equality, so a subclass of a registered class finds no entry and
     * gets IllegalArgumentException. Only the first match is used.
     */
    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM {
        val modelKClass = modelClass.kotlin
        // Find the initializer for modelClass or throw an exception
        val modelInitializers = initializers.filter { it.clazz == modelKClass }

        // Unchecked cast. It relies on each entry's initializer returning an instance of the clazz
        // it was matched by.
        @Suppress("UNCHECKED_CAST")
        return modelInitializers.firstOrNull()?.initializer?.invoke(extras) as VM?
            ?: throw IllegalArgumentException(
                "No initializer set for given class " +
                    modelKClass.qualifiedName
            )
    }
}
