package app.order.usecases

import com.alvora.tbapp.features.order.models.ScooberJobResponse
import kotlinx.coroutines.flow.Flow

/**
 * Supplies a stream of [ScooberJobResponse].
 */
fun interface ScooberJobSource {

    /**
     * Returns a [Flow] of the Scoober job state.
     */
    operator fun invoke(): Flow<ScooberJobResponse>
}
