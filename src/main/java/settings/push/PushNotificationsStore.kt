/*
 * Persists the push-notification choice in shared preferences and mirrors it in a state flow,
 * which starts from the stored value, or false when none was stored.
 */
package settings.push

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the user's choice to receive push notifications, persisted and observable.
 */
class PushNotificationsStore(private val preferences: SharedPreferences) {

    private val pushEnabled = MutableStateFlow(preferences.getBoolean(PUSH_ENABLED_KEY, false))

    val isPushEnabled: StateFlow<Boolean> = pushEnabled.asStateFlow()

    fun setPushEnabled(isEnabled: Boolean) {
        // apply() writes to disk in the background, so collectors can see the new value before it
        // is saved.
        preferences.edit().putBoolean(PUSH_ENABLED_KEY, isEnabled).apply()
        pushEnabled.value = isEnabled
    }

    private companion object {
        const val PUSH_ENABLED_KEY = "push_notifications_enabled"
    }
}
