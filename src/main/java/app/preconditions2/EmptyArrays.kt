/*
 * Holds a single shared zero-length StackTraceElement array, created once.
 */
package app.preconditions2

object EmptyArrays {

    val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()
}
