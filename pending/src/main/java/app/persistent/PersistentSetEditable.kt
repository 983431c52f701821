/*
 * An editable persistent set: add and remove return the concrete PersistentSetImpl, while addAll,
 * removeAll and builder return interface types.
 */
package app.persistent

import immutable.sets.PersistentSetBuilder
import immutable.sets.PersistentSetImpl

internal interface PersistentSetEditable<out E> : PersistentSet<E> {

    fun add(element: @UnsafeVariance E): PersistentSetImpl<@UnsafeVariance E>

    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentSetEditable<E>

    fun remove(element: @UnsafeVariance E): PersistentSetImpl<@UnsafeVariance E>

    fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentSetEditable<E>

    fun builder(): PersistentSetBuilder<@UnsafeVariance E>
}
