/*
 * Starts the Intercom SDK, then asks Firebase Messaging for the push token, but only while the
 * stored registration flag is still false. After the handler saves a token and sets that flag,
 * later launches skip the request.
 */
package app.chatpush

import com.google.firebase.messaging.FirebaseMessaging
import com.alvora.tbapp.application.AlvoRaApplication
import io.intercom.android.sdk.Intercom
import preferences.PreferenceStore
import tokens.TokenStore

internal class ChatPushInitializer constructor(
    val notificationStore: TokenStore,
    val firebaseMessaging: FirebaseMessaging,
) : ChatInitializer {

    override fun initialize(application: AlvoRaApplication) {
        Intercom.initialize(application, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")
        val preferences = PreferenceStore.sharedPreferences
        val isRegistered = preferences.getBoolean("is_chat_notification_registered_key", false)
        if (!isRegistered) {
            // Only the success listener is attached, so if the token request fails the flag stays
            // false and the next initialize call asks again.
            firebaseMessaging.token.addOnSuccessListener(TokenRegistrationHandler(this)::invoke)
        }
    }
}
