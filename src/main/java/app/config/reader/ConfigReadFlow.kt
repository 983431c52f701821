/*
 * Turns a source's configuration text into decoded Configuration values and falls back to the
 * default configuration when reading or decoding throws. read wraps the text flow in a decoding
 * flow, then adds a catch stage that logs the failure and emits Configuration.DEFAULT.
 */
package app.config.reader


import app.json.VersionChecks
import dorrerio.model.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import config.Logger
import config.ReadFailure

class ConfigReadFlow(
    private val source: ConfigSource,
) {
    suspend fun read(): Flow<Configuration> {
        return source.readText()
            .let { encodedFlow -> ConfigDecodeFlow(encodedFlow) }
            .let { decodeFlow -> decodeFlow.catch { cause -> ReadErrorHandler().invoke(this, cause) } }
    }

    private class ReadErrorHandler : suspend (FlowCollector<Configuration>, Throwable) -> Unit {

        override suspend fun invoke(collector: FlowCollector<Configuration>, cause: Throwable) {
            Logger.log(ReadFailure(ReadFailure.Kind.FAILED_TO_READ, cause))
            collector.emit(Configuration.DEFAULT)
        }
    }

    private class ConfigDecodeFlow(
        private val upstream: Flow<String>,
    ) : Flow<Configuration> {
        override suspend fun collect(collector: FlowCollector<Configuration>) {
            return upstream.collect(ConfigDecodeCollector(collector))
        }

        private class ConfigDecodeCollector(
            private val collector: FlowCollector<Configuration>,
        ) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // The empty object, which ConfigJsonFlow emits when nothing is stored, maps
                // straight to the default without calling the decoder.
                val decoded = if (value == "{}") {
                    Configuration.DEFAULT
                } else {
                    // A decoding exception here propagates to the catch stage set up in read.
                    VersionChecks.lazyValue.value.decodeFromString(Configuration.serializer(), value)
                }
                collector.emit(decoded)
            }
        }
    }
}
