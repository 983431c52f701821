package ui.focus

/**
 * A [ValueProvider] used as a key.
 */
class LocalKey<T>(initialValue: () -> T) : ValueProvider<T>(initialValue)
