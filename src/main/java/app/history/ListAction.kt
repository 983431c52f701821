/*
 * Describes one change to a tracked list as a sealed set of action types. Each holds the elements
 * involved and, where known, a position. TrackedCollection and TrackedList build one for each
 * mutation and publish it.
 */
package app.history

import java.util.concurrent.atomic.AtomicBoolean

sealed class ListAction<E> {
    /**
     * Declared in the base class body, so the data-class equals and hashCode of subclasses ignore
     * it.
     */
    internal val consumed = AtomicBoolean(false)

    data class Add<E>(val element: E, private val index: Int? = null) : ListAction<E>()
    data class Remove<E>(val element: E, private val index: Int? = null) : ListAction<E>()
    data class AddAll<E, out C : Collection<E>>(private val collection: C, private val index: Int?) : ListAction<E>()
    class Clear<E> : ListAction<E>()
    data class RemoveAll<E, out C : Collection<E>>(private val collection: C, private val index: Int? = null) : ListAction<E>()
    data class RetainAll<E, out C : Collection<E>>(private val collection: C) : ListAction<E>()
    data class ReplaceAll<E, out C : Collection<E>>(val collection: C) : ListAction<E>()
    data class Set<E>(private val element: E, private val index: Int? = null) : ListAction<E>()
}
