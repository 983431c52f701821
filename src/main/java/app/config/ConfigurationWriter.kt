package app.config

/**
 * Fetches the current feature configuration and writes it where the remote configuration source
 * reads it from.
 */
interface ConfigurationWriter {
    suspend fun writeConfiguration()
}
