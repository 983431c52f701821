package app.lifecycle.viewmodel

/**
 * Implementation of [CreationExtras], which could be used to add elements by a single or
 * a bunch of keys.
 *
 * @constructor Creates a [MutableCreationExtras].
 * The constructor copies the initialExtras data as initial, mutable state of extras
 *
 * @param initialExtras [CreationExtras] as initial values of the elements.
 * The default value is [CreationExtras.EmptyCreationExtras.EMPTY]
 */
public class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.EmptyCreationExtras.EMPTY) :
    CreationExtras() {
    init {
        // Copies the entries, so adding to this instance later leaves initialExtras unchanged.
        extras.putAll(initialExtras.extras)
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun <T> get(key: CreationExtras.Key<T>): T? {
        // The cast is unchecked. A value stored under a mistyped key fails only where the caller
        // uses it.
        return extras[key] as T?
    }
}
