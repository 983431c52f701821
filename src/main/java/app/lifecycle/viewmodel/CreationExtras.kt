package app.lifecycle.viewmodel

abstract class CreationExtras internal constructor() {
    internal val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Key for the elements of [CreationExtras]. [CreationExtras] are a map of objects which
     * could be retrieved by their [Key].
     */
    interface Key<T>

    /**
     * Returns the element associated with the given [key] in this [CreationExtras].
     *
     * @param key the [Key] of the element to get.
     * @return the element with the given [key] or null if an element with such key is missing.
     */
    abstract operator fun <T> get(key: Key<T>): T?

    final override fun equals(other: Any?): Boolean =
        other is CreationExtras && extras == other.extras

    /**
     * equals and hashCode look only at extras, so two instances with the same entries are equal
     * even if their subclasses differ.
     */
    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"

    /**
     * Empty CreationExtras
     */
    internal class EmptyCreationExtras : CreationExtras() {
        /**
         * Returns null for every key because nothing is ever stored.
         */
        @Suppress("UNCHECKED_CAST")
        override operator fun <T> get(key: Key<T>): T? = null

        companion object {
            @JvmField
            val EMPTY = EmptyCreationExtras()
        }
    }
}
