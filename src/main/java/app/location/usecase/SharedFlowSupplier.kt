/*
 * Callable contract returning a shared flow of Boolean values.
 */
package app.location.usecase

import kotlinx.coroutines.flow.SharedFlow

interface SharedFlowSupplier {
    operator fun invoke(): SharedFlow<Boolean>
}
