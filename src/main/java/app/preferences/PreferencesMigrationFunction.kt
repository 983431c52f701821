/*
 * Copies values from SharedPreferences into DataStore Preferences without overwriting keys the
 * store already holds. The invoke pipeline keeps only the shared entries allowed by the wrapper's
 * key set, gives each set value its own copy, and drops keys already present in currentData. It
 * then writes each remaining value under a typed key chosen by its runtime type and returns a new
 * read-only snapshot.
 */
package app.preferences

import android.content.SharedPreferences
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.prefs.PrefsWrapper

public class PreferencesMigrationFunction {
    public suspend operator fun invoke(prefs: PrefsWrapper, currentData: Preferences): Preferences {
        val currentKeys: List<String> = currentData.asMap().keys.map { it.name }
        val sharedPreferences: SharedPreferences = prefs.prefs
        val preferenceKeys: Map<String, *> = sharedPreferences.all
        val filteredKeys: MutableMap<String, Any?> = LinkedHashMap()
        for (entry in preferenceKeys.entries) {
            // A null keys set lets every shared preference through; otherwise only the listed keys
            // pass.
            val keys: Set<String>? = prefs.keys
            if (keys == null || keys.contains(entry.key)) {
                filteredKeys[entry.key] = entry.value
            }
        }
        val newEntries: MutableMap<String, Any?> = LinkedHashMap()
        for (entry in filteredKeys.entries) {
            val value: Any? = entry.value
            // toSet makes a separate set, so the migrated value does not share the set returned by
            // SharedPreferences.
            newEntries[entry.key] = if (value is Set<*>) value.toSet() else value
        }
        val migrateData: MutableMap<String, Any?> = LinkedHashMap()
        for (entry in newEntries.entries) {
            // Existing keys keep their current values: shared {a=1, b=true} with current {a=5}
            // migrates only b.
            if (!currentKeys.contains(entry.key)) {
                migrateData[entry.key] = entry.value
            }
        }
        val mutablePrefs: MutablePreferences = currentData.toMutablePreferences()
        for (entry in migrateData.entries) {
            val key: String = entry.key
            val value: Any? = entry.value
            // A value of any other runtime type, null included, matches no branch and is not
            // written.
            when (value) {
                is Boolean -> {
                    mutablePrefs[booleanPreferencesKey(key)] = value
                }
                is Float -> {
                    mutablePrefs[floatPreferencesKey(key)] = value
                }
                is Int -> {
                    mutablePrefs[intPreferencesKey(key)] = value
                }
                is Long -> {
                    mutablePrefs[longPreferencesKey(key)] = value
                }
                is String -> {
                    mutablePrefs[stringPreferencesKey(key)] = value
                }
                is Set<*> -> {
                    // The unchecked cast holds because a string set is the only set type
                    // SharedPreferences stores.
                    @Suppress("UNCHECKED_CAST")
                    mutablePrefs[stringSetPreferencesKey(key)] = value as Set<String>
                }
            }
        }
        // The returned snapshot is currentData plus the migrated entries.
        return mutablePrefs.toPreferences()
    }

}
