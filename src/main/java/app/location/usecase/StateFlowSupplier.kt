/*
 * Callable contract returning a state flow that holds a Boolean.
 */
package app.location.usecase

import kotlinx.coroutines.flow.StateFlow

interface StateFlowSupplier {
    operator fun invoke(): StateFlow<Boolean>
}
