/*
 * Reads the user token from SharedPreferences, giving null when none is stored.
 */
package auth.token

import android.content.SharedPreferences
import app.network3.TokenProvider

class UserTokenReader(private val preferences: SharedPreferences) : TokenProvider {
   override val token: String?
      get() = this.preferences.getString("user_token_pref_key", null)
}
