package tokens

import preferences.PreferenceStore

/**
 * Keeps the device's push token, so it can be read back when the push registration is renewed.
 */
class TokenStore {

    /** The last saved push token, or null when none was saved. */
    val token: String?
        get() = (PreferenceStore.read(PUSH_TOKEN_KEY, "") as String).ifEmpty { null }

    fun save(token: String) {
        PreferenceStore.PreferenceEditor.putStringValue(PUSH_TOKEN_KEY, token)
        PreferenceStore.PreferenceEditor.commit()
    }

    private companion object {
        const val PUSH_TOKEN_KEY = "push_token_key"
    }
}
