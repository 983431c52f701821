package app.config.reader

import androidx.compose.foundation.lazy.layout.d1_2
import util.text.e_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

class DataStoreConfigSource(
    private val store: e_2,
    coroutineContext: CoroutineContext,
) : d1_2(coroutineContext) {

    /**
     * Each call wraps store.a.data in a new ConfigJsonFlow, with nothing cached here.
     */
    override suspend fun n(): Flow<String> {
        return ConfigJsonFlow(upstream = store.a.data)
    }
}
