package settings.notifications

/**
 * What the settings screen needs from its host about system notifications.
 */
interface NotificationSettingsSource {

    fun areNotificationsEnabled(): Boolean

    /** Asks for the notification permission; true when the system dialog was shown. */
    fun requestNotificationPermission(): Boolean

    /** Opens the app's system settings, where notifications can be turned on. */
    fun openAppSettings()
}
