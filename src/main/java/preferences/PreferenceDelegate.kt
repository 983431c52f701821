/*
 * Property delegate that reads and writes one SharedPreferences key through PreferenceStore, using
 * the runtime type of the default or assigned value to pick the typed call. Each assignment writes
 * the value and then commits synchronously.
 */
package preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceDelegate<T>(
    private val key: String,
    private val defaultValue: T
) : ReadWriteProperty<Any, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // The default's type picks the getter, e.g. an Int default of 0 reads via getInt.
        return PreferenceStore.read(key, defaultValue as Any) as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // A value of any unlisted type falls through with nothing written, yet commit still runs.
        when (val nonNullValue = value as Any) {
            is String -> PreferenceStore.PreferenceEditor.putStringValue(key = key, stringValue = nonNullValue)
            is Int -> PreferenceStore.editor.putInt(key, nonNullValue)
            is Long -> PreferenceStore.PreferenceEditor.putLongValue(key = key, longValue = nonNullValue)
            is Boolean -> PreferenceStore.PreferenceEditor.putBooleanValue(
                key = key,
                boolean = nonNullValue
            )

            is Float -> PreferenceStore.editor.putFloat(key, nonNullValue)
            is Set<*> -> {
                @Suppress("UNCHECKED_CAST")
                PreferenceStore.editor.putStringSet(key, (nonNullValue as Set<String>))
            }
        }
        PreferenceStore.PreferenceEditor.commit()
    }
}
