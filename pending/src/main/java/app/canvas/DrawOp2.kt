/*
 * Abstract op base holding an integer order and a visible flag, both fixed at construction.
 */
package app.canvas

abstract class DrawOp2(
    val order: Int,
    val visible: Boolean
) : Op()
