/*
 * Holds two immutable integers, with no value equality of its own.
 */
package app.draggable

class IntPair(val first: Int, val second: Int)
