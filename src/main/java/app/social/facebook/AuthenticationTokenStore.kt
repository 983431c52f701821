/*
 * Opens the private SharedPreferences file named after AuthenticationTokenManager once per
 * instance, using the SDK application context at construction.
 */
package app.social.facebook

import android.content.Context
import android.content.SharedPreferences
import com.facebook.FacebookSdk

internal class AuthenticationTokenStore {
    val preferences: SharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences(
        "com.facebook.AuthenticationTokenManager.SharedPreferences",
        Context.MODE_PRIVATE
    )
}
