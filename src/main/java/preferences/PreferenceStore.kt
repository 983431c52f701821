/*
 * Holds the shared SharedPreferences and its editor, with typed reads and editor wrappers for
 * writes. Both fields must be assigned before any read or write, or lateinit access throws.
 */
package preferences

import android.content.SharedPreferences

object PreferenceStore {
    lateinit var sharedPreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    /**
     * Dispatches on the default's runtime type; the result is nullable because the string getters
     * may return null, and unsupported types throw.
     */
    @Suppress("UNCHECKED_CAST")
    fun read(key: String, defaultValue: Any): Any? {
        return when (defaultValue) {
            is String -> sharedPreferences.getString(key, defaultValue)
            is Int -> sharedPreferences.getInt(key, defaultValue)
            is Long -> sharedPreferences.getLong(key, defaultValue)
            is Boolean -> sharedPreferences.getBoolean(key, defaultValue)
            is Float -> sharedPreferences.getFloat(key, defaultValue)
            is Set<*> -> sharedPreferences.getStringSet(key, defaultValue as Set<String>)
            else -> throw UnsupportedOperationException(
                "Unsupported type for SharedPreferences get: ${defaultValue::class.java}"
            )
        }
    }

    internal object PreferenceEditor {

        /**
         * Puts stay pending on the shared editor until this commits them synchronously and returns
         * whether it succeeded.
         */
        fun commit() = editor.commit()

        fun removeKey(key: String) {
            editor.remove(key)
        }

        fun putLongValue(key: String, longValue: Long) {
            editor.putLong(key, longValue)
        }

        fun putStringValue(key: String, stringValue: String) {
            editor.putString(key, stringValue)
        }

        fun putBooleanValue(key: String, boolean: Boolean) {
            editor.putBoolean(key, boolean)
        }
    }
}
