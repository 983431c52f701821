/*
 * Runs one debounced city-name search. After a one-second wait it drops out if
 * repository.lastQuery no longer equals its own query. Otherwise it fetches matching cities from
 * the remote source and emits them into the supplied flow collector.
 */
package address.repository

import com.alvora.tbapp.features.location.models.user.City
import app.config3.ParamsProvider
import app.logging2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class AlvoraCitiesFetcher(
        private val query: CharSequence,
        private val repository: AddressRepository,
        private val collector: FlowCollector<List<City>>
) {

    suspend fun fetch(scope: CoroutineScope) {

        // Debounce: only search if the query has not changed while waiting
        delay(1000)
        if (query != repository.lastQuery) {
            Logger2.logWarning("cancel1")
            // Cancels the caller's whole scope, not only this call.
            scope.cancel()
            return
        }

        Logger2.logValue(query)

        val cities = repository.remoteSource.searchCityNames(query.toString(), ParamsProvider.defaultParams())
        collector.emit(cities)
    }
}
