/*
 * Runs one debounced street-name search within the city given by cityId. After a one-second wait
 * it cancels the caller's scope if repository.lastQuery no longer equals its query. Otherwise it
 * fetches matching streets and emits them into the supplied collector.
 */
package address.repository

import com.alvora.tbapp.features.location.models.user.Street
import app.config3.ParamsProvider
import app.logging2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class AlvoraStreetsFetcher(
        private val query: CharSequence,
        private val repository: AddressRepository,
        private val cityId: Int,
        private val collector: FlowCollector<List<Street>>
) {

    suspend fun fetch(scope: CoroutineScope) {

        // Debounce: only search if the query has not changed while waiting
        delay(1000)
        if (query != repository.lastQuery) {
            scope.cancel()
            return
        }

        Logger2.logValue(query)

        val cities = repository.remoteSource.searchStreetNames(query.toString(), cityId, ParamsProvider.defaultParams())
        // The list is emitted as returned, whether empty or not.
        collector.emit(cities)
    }
}
