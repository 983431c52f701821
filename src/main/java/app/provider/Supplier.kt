/*
 * A source of a StateFlow with any element type, called without arguments.
 */
package app.provider

import kotlinx.coroutines.flow.StateFlow

interface Supplier {
    operator fun invoke(): StateFlow<*>
}
