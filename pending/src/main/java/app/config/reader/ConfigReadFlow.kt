package app.config.reader

import androidx.compose.foundation.lazy.layout.d1_2
import dorrerio.model.Configuration2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lf0.s_2
import config.Logger
import config.ReadFailure

class ConfigReadFlow(
    private val source: d1_2,
) {
    suspend fun read(): Flow<Configuration2> {
        return source.n()
            .let { encodedFlow -> ConfigDecodeFlow(encodedFlow) }
            .let { decodeFlow -> s_2(decodeFlow, ReadErrorHandler()) }
    }

    private class ReadErrorHandler : suspend (FlowCollector<Configuration2>, Throwable) -> Unit {

        /**
         * Logs the failure, then emits DEFAULT so the collector still receives a configuration.
         */
        override suspend fun invoke(collector: FlowCollector<Configuration2>, cause: Throwable) {
            Logger.log(ReadFailure(ReadFailure.Kind.FAILED_TO_READ, cause))
            collector.emit(Configuration2.DEFAULT)
        }
    }

    private class ConfigDecodeFlow(
        private val upstream: Flow<String>,
    ) : Flow<Configuration2> {
        override suspend fun collect(collector: FlowCollector<Configuration2>) {
            return upstream.collect(ConfigDecodeCollector(collector))
        }

        private class ConfigDecodeCollector(
            private val collector: FlowCollector<Configuration2>,
        ) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // Only the exact text "{}" skips decoding, matching what ConfigJsonFlow emits for
                // a missing key; "{ }" is still decoded.
                val decoded = if (value == "{}") {
                    Configuration2.DEFAULT
                } else {
                    // Malformed JSON makes decodeFromString throw.
                    VersionChecks.lazyValue.value.decodeFromString(Configuration2.serializer(), value)
                }
                collector.emit(decoded)
            }
        }
    }
}
