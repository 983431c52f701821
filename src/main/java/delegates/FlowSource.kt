/*
 * Callable contract whose invocation hands out a StateFlow of unspecified element type.
 */
package delegates

import kotlinx.coroutines.flow.StateFlow

interface FlowSource {
    operator fun invoke(): StateFlow<*>
}
