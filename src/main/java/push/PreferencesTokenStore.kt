package push

import android.content.SharedPreferences

/** Keeps the push token in the app's preferences, where the push registration reads it. */
class PreferencesTokenStore(private val preferences: SharedPreferences) : TokenStore {
    override suspend fun saveToken(token: String) {
        preferences.edit().putString(KEY_PUSH_TOKEN, token).apply()
    }

    companion object {
        const val KEY_PUSH_TOKEN = "push_token_key"
    }
}
