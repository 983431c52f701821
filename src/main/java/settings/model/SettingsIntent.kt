/*
 * Lists every request the settings screen can send its view model: switch toggles carrying the
 * chosen value, clicks, refresh and resume, and the outcome of the notification permission
 * request.
 */
package settings.model

/** What the settings screen asks its view model to do. */
sealed class SettingsIntent {
    data class EmailMarketingToggled(val isEnabled: Boolean) : SettingsIntent()
    data class PushNotificationsToggled(val isEnabled: Boolean) : SettingsIntent()
    object DeleteAccountClicked : SettingsIntent()
    object BackClicked : SettingsIntent()
    object RefreshSettings : SettingsIntent()
    object OnSettingsResume : SettingsIntent()
    object NotificationPermissionGranted : SettingsIntent()
    object NotificationPermissionDenied : SettingsIntent()
    object ShowSettingsAlert : SettingsIntent()
}
