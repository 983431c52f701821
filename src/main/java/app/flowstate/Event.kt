/*
 * Hands out content once: the first getContentOnce call marks it handled and returns it, and later
 * calls return null.
 */
package app.flowstate

/**
 * Wraps [content] that should be handled only once.
 */
open class Event<out T>(val content: T) {
    var handled: Boolean = false

    fun getContentOnce(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    override fun toString(): String {
        return """
        hasBeenHandled: $handled
        content: $content
    """.trimIndent()
    }
}
