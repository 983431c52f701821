/*
 * Provides helpers that throw IllegalArgument, IllegalState, IndexOutOfBounds or
 * UnsupportedOperation exceptions with the given message. Every function throws, and none returns
 * normally.
 */
package app.preconditions2

object Preconditions2 {

    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    fun throwIllegalState(message: String) {
        throw IllegalStateException(message)
    }

    // Same as throwIllegalState, but typed as Nothing for use in expressions
    fun failIllegalState(message: String): Nothing {
        throw IllegalStateException(message)
    }

    fun throwIndexOutOfBounds(message: String) {
        throw IndexOutOfBoundsException(message)
    }

    fun throwUnsupported(message: String) {
        throw UnsupportedOperationException(message)
    }


}
