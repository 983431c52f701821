package settings.model

/** The settings screen: its rows, and whether an update is running. */
data class SettingsUiState(
    val items: List<SettingsItem> = emptyList(),
    val isLoading: Boolean = false,
)
