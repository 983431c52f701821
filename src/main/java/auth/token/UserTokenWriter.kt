/*
 * Stores the user token under the key UserTokenReader reads; null removes it.
 */
package auth.token

import android.content.SharedPreferences
import app.network3.TokenSetter

class UserTokenWriter(private val preferences: SharedPreferences) : TokenSetter {
   override fun setToken(token: String?) {
      this.preferences.edit().putString("user_token_pref_key", token).commit()
   }
}
