/*
 * Helpers that throw IllegalArgumentException or IllegalStateException with the given message. The
 * Nothing-returning fail variants can stand in expressions, such as the right side of an elvis
 * operator, because the compiler knows they never return.
 */
package util.errors

fun throwIllegalArgument(message: String): Unit =
    throw IllegalArgumentException(message)

fun failIllegalArgument(message: String): Nothing =
    throw IllegalArgumentException(message)

fun throwIllegalState(message: String): Unit =
    throw IllegalStateException(message)

fun failIllegalState(message: String): Nothing =
    throw IllegalStateException(message)
