package app.config.reader

import androidx.compose.foundation.lazy.layout.d1_2
import config.BundledProperties
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import lf0.j_2

class BundledPropertiesSource(
    private val bundledProperties: BundledProperties,
    coroutineContext: CoroutineContext,
) : d1_2(coroutineContext) {
    /**
     * Reads the configuration text from bundledProperties rather than from a preferences store.
     */
    override suspend fun n(): Flow<String> {
        return j_2(bundledProperties.bundledConfiguration())
    }
}
