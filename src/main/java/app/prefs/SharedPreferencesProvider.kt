/*
 * Function object that opens the named private SharedPreferences from the given context each time
 * it is invoked.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesProvider(
    val context: Context,
    val preferencesName: String
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
}
