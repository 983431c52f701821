/*
 * A persistent list that can be edited. Every change method returns a PersistentListEditable as
 * its result, and builder hands out a PersistentVectorBuilder for making changes.
 */
package app.persistent

import immutable.vector.ElementPredicate
import immutable.vector.PersistentVectorBuilder

internal interface PersistentListEditable<out E> : PersistentList<E> {

    fun add(element: @UnsafeVariance E): PersistentListEditable<E>

    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentListEditable<E>

    fun remove(element: @UnsafeVariance E): PersistentListEditable<E>

    fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentListEditable<E>

    fun add(index: Int, element: @UnsafeVariance E): PersistentListEditable<E>

    fun set(index: Int, element: @UnsafeVariance E): PersistentListEditable<E>

    fun removeAt(index: Int): PersistentListEditable<E>

    fun filter(predicate: ElementPredicate<@UnsafeVariance E>): PersistentListEditable<E>

    fun builder(): PersistentVectorBuilder<@UnsafeVariance E>
}
