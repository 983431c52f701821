package app.config.reader


import config.BundledProperties
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import lf0.j_2

class BundledPropertiesSource(
    private val bundledProperties: BundledProperties,
    coroutineContext: CoroutineContext,
) : ConfigSource(coroutineContext) {
    /**
     * Reads the configuration text from bundledProperties rather than from a preferences store.
     */
    override suspend fun readText(): Flow<String> {
        return j_2(bundledProperties.bundledConfiguration())
    }
}
