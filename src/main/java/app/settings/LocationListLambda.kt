package app.settings

import settings.model.SettingsUiState

/**
 * The settings title bar's back action (kind 0): runs [onBack] unless the page is busy, as the
 * page's own back handler does.
 */
class LocationListLambda(
    private val kind: Int,
    private val state: SettingsUiState,
    private val onBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0 && !state.isLoading) onBack()
    }
}
