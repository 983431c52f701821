/*
 * Presents an androidx ScatterSet as a read-only Kotlin Set by forwarding size, emptiness and
 * membership to it. containsAll checks each element in turn, and the iterator yields elements
 * lazily from forEach.
 */
package scatter

import androidx.collection.ScatterSet

class ScatterSetWrapper<T>(val scatterSet: ScatterSet<T>) : Set<T> {
    override val size: Int
        get() = scatterSet.size

    override fun isEmpty() = scatterSet.isEmpty()

    override fun contains(element: @UnsafeVariance T) = scatterSet.contains(element)

    override fun containsAll(elements: Collection<@UnsafeVariance T>): Boolean {
        if (elements.isEmpty()) return true
        elements.forEach {
            if (!scatterSet.contains(it)) return false
        }
        return true
    }

    override fun iterator(): Iterator<T> = iterator {
        scatterSet.forEach { yield(it) }
    }
}
