/*
 * Exposes the repository's Scoober job stream as a ScooberJobSource.
 */
package app.order.usecases

import com.alvora.tbapp.features.order.models.ScooberJobResponse
import kotlinx.coroutines.flow.Flow
import orderrepository.OrderCoroutinesRepository

/**
 * Concrete implementation of [ScooberJobSource] delegating to
 * [OrderCoroutinesRepository].
 */
internal class ScooberJobFetcher(
    private val repository: OrderCoroutinesRepository,
) : ScooberJobSource {

    /**
     * Hands back the repository flow as it is; each call asks the repository again.
     */
    override fun invoke(): Flow<ScooberJobResponse> = repository.scooberJobs()
}
