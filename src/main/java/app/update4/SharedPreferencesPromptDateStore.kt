/*
 * Keeps the last update-prompt time in shared preferences as epoch milliseconds under one fixed
 * key.
 */
package app.update4

import org.joda.time.DateTime
import preferences.PreferenceStore

class SharedPreferencesPromptDateStore : PromptDateStore {
    override fun getLastPromptDate(): DateTime? {
        val lastPromptDateKey = PreferenceStore.sharedPreferences.getLong(key, -1)
        // -1 is the read default for an absent key, so it becomes null; a stored -1 also reads as
        // absent.
        return if (lastPromptDateKey != -1L) {
            DateTime(lastPromptDateKey)
        } else {
            null
        }
    }

    // Stores the current time as the last prompt date.
    override fun clearLastPromptDate() {
        PreferenceStore.PreferenceEditor.putLongValue(key, DateTime().millis)
        PreferenceStore.PreferenceEditor.commit()
    }

    companion object {
        private const val key = "last_normal_update_prompt_date_key"
    }
}
