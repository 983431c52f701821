/*
 * Reads configuration text from the store's preferences data, and ConfigJsonFlow turns each stored
 * snapshot into one JSON string.
 */
package app.config.reader


import util.text.ConfigurationStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

class DataStoreConfigSource(
    private val store: ConfigurationStore,
    coroutineContext: CoroutineContext,
) : ConfigSource(coroutineContext) {

    override suspend fun readText(): Flow<String> {
        return ConfigJsonFlow(upstream = store.a.data)
    }
}
