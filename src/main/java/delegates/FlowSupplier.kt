/*
 * Same shape as FlowSource: invoking an instance returns a StateFlow with unknown element type.
 */
package delegates

import kotlinx.coroutines.flow.StateFlow

interface FlowSupplier {
    operator fun invoke(): StateFlow<*>
}
