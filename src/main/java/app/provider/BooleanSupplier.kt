/*
 * A Boolean source with no arguments, called with plain invoke syntax.
 */
package app.provider

interface BooleanSupplier {
    operator fun invoke(): Boolean
}
