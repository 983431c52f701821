/*
 * Single-method interface that returns a Boolean when invoked as a function.
 */
package settings

fun interface BooleanProvider {
    operator fun invoke(): Boolean
}
