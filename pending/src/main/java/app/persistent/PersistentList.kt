/*
 * A read-only list type with a sublist view that maps indices onto its source instead of copying
 * elements.
 */
package app.persistent

import app.text3.IndexChecks

internal interface PersistentList<out E> : List<E> {

    /**
     * A view of [source] from [fromIndex] (inclusive) to `toIndex` (exclusive).
     */
    class SubList<out E>(
        private val source: PersistentList<E>,
        private val fromIndex: Int,
        toIndex: Int
    ) : AbstractList<E>(), PersistentList<E> {

        init {
            IndexChecks.checkRange(fromIndex, toIndex, source.size)
        }

        override val size: Int = toIndex - fromIndex

        override fun get(index: Int): E {
            IndexChecks.checkElementIndex(index, size)
            return source[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            IndexChecks.checkRange(fromIndex, toIndex, size)
            // Offsets add up, so nested views still read the original source: SubList(source, 2,
            // 8).subList(1, 3) covers source indices 3 and 4.
            return SubList(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }

    }

}
