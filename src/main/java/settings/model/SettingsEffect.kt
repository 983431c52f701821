package settings.model

/** One-off effects of the settings screen. */
sealed class SettingsEffect {
    data class ShowError(val message: String) : SettingsEffect()
    object DeleteAccount : SettingsEffect()
    object NavigateBack : SettingsEffect()
    /** Notifications can only be turned on from the app's system settings. */
    object ShowSettingsAlert : SettingsEffect()
}
