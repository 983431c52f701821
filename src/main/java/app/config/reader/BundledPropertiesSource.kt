/*
 * Supplies configuration text from the bundled properties as a one-value flow, so the read path
 * treats it like any other source.
 */
package app.config.reader


import config.BundledProperties
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class BundledPropertiesSource(
    private val bundledProperties: BundledProperties,
    coroutineContext: CoroutineContext,
) : ConfigSource(coroutineContext) {
    override suspend fun readText(): Flow<String> {
        // The bundled text is fetched when readText is called, not when the flow is collected.
        return flowOf(bundledProperties.bundledConfiguration())
    }
}
