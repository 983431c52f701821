/*
 * Offers fail, which always throws IllegalStateException with the given message.
 */
package app.preconditions

object Preconditions2 {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
