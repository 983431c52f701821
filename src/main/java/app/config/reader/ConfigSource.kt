package app.config.reader

import dorrerio.model.Configuration
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

/**
 * A place the feature configuration is read from, as JSON text; [context] is where reading runs.
 */
abstract class ConfigSource(val context: CoroutineContext) {

    /** The configuration text, each time it changes. */
    abstract suspend fun readText(): Flow<String>

    /** The decoded configuration; the default configuration when the text cannot be read. */
    suspend fun readFlow(): Flow<Configuration> = ConfigReadFlow(this).read()
}
