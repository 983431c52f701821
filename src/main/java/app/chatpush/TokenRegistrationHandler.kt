/*
 * Success callback for the token request: saves the token through the owner's TokenStore, then
 * sets the registration flag.
 */
package app.chatpush

import preferences.PreferenceStore

internal class TokenRegistrationHandler(
    private val owner: ChatPushInitializer
) : Function1<String, Unit> {

    override fun invoke(token: String) {
        owner.notificationStore.save(token)
        PreferenceStore.PreferenceEditor.putBooleanValue("is_chat_notification_registered_key", true)
    }
}
