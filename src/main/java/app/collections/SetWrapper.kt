/*
 * Implements ItemContainer for element type E and exposes no members.
 */
package app.collections

class SetWrapper<E> : ItemContainer<E> {
    init {
        HashSet<E>()
    }
}
