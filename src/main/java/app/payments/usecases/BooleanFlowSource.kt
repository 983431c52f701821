/*
 * Contract for a callable that returns a flow of nullable Boolean values.
 */
package app.payments.usecases

import kotlinx.coroutines.flow.Flow

interface BooleanFlowSource {
    operator fun invoke(): Flow<Boolean?>
}
