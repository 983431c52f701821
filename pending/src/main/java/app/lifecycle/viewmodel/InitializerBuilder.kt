package app.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Helper class used to collect initializers with [addInitializer] for `VIEW_MODEL`s and build a
 * [InitializerViewModelFactory] to be used on `VIEW_MODEL` creation.
 *
 * @see InitializerEntry
 */
public class InitializerBuilder internal constructor() {
    /**
     * Keying by class allows at most one initializer per ViewModel class, so the factory's
     * first-match lookup is never ambiguous.
     */
    private val initializers = mutableMapOf<KClass<*>, InitializerEntry<*>>()

    /**
     * Adds a viewModelClass - initializer pair to the [InitializerViewModelFactory]
     * @param clazz a class of `VIEW_MODEL`
     * @param initializer a callback used to create an instance of `clazz` using [CreationExtras]
     */
    public fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (creatorExtras: CreationExtras) -> T,
    ) {
        // A second initializer for the same class throws instead of silently replacing the first
        // one.
        if (initializers.containsKey(clazz)) {
            throw IllegalArgumentException(
                "A `initializer` with the same `clazz` has " +
                    "already been added: " + clazz.qualifiedName + "."
            )
        }
        initializers[clazz] = InitializerEntry(clazz, initializer)
    }

    /**
     * Builds a [InitializerViewModelFactory] with the initializers added in this builder.
     */
    public fun build(): InitializerViewModelFactory {
        // Takes a snapshot of the current entries. Initializers added after build never reach the
        // returned factory.
        return InitializerViewModelFactory(*initializers.values.toTypedArray())
    }
}
