/*
 * Single-method interface that returns a String when invoked as a function.
 */
package settings

fun interface StringProvider {
    operator fun invoke(): String
}
