/*
 * Keeps one debug environment name in SharedPreferences under a single key, and reads fall back to
 * "production" when nothing is stored.
 */
package app.debug

import android.content.SharedPreferences
import androidx.core.content.edit
import org.koin.core.component.KoinComponent

class DebugEnvironmentPrefs(
    private val preferences: SharedPreferences
): DebugEnvironmentSettings, KoinComponent {
    /**
     * Never returns null despite the interface's String? type, because of the "production"
     * fallback.
     */
    override fun getEnvironment() =
        preferences.getString("qa_debug_jet_fm_environment", null) ?: "production"

    override fun setEnvironment(environment: String) {
        // Only the known environments are stored; anything else is ignored
        if (environment == "development" || environment == "production") {
            // commit = true writes synchronously, so the value is on disk before this call
            // returns.
            preferences.edit(commit = true) { putString("qa_debug_jet_fm_environment", environment) }
        }
    }

    /**
     * Reports whether the key is actually present, which getEnvironment's fallback hides.
     */
    override fun hasEnvironment() = preferences.contains("qa_debug_jet_fm_environment")
}
