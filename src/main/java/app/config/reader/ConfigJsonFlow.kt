/*
 * Maps a stream of preference snapshots to configuration JSON strings by wrapping each downstream
 * collector, so every snapshot yields exactly one string.
 */
package app.config.reader

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigJsonFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // The upstream is collected again for each downstream collector, and nothing is cached
        // between collections.
        return upstream.collect(ConfigJsonCollector(collector))
    }

    private class ConfigJsonCollector(
        private val collector: FlowCollector<String>,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing stored configuration is passed on as an empty JSON object.
            collector.emit(value[stringPreferencesKey("jet_fm_configuration_prefs_key")] ?: "{}")
        }
    }
}
