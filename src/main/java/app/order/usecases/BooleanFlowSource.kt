package app.order.usecases

import kotlinx.coroutines.flow.Flow

/**
 * Source of a [Boolean] stream.
 */
fun interface BooleanFlowSource {

    /**
     * Returns a [Flow] that emits boolean values.
     */
    operator fun invoke(): Flow<Boolean>
}
