/*
 * Defines what a settings screen view model offers: a state stream to render, a stream of one-off
 * effects, and one entry point for intents.
 */
package settings.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import settings.model.SettingsEffect
import settings.model.SettingsIntent
import settings.model.SettingsUiState

abstract class BaseSettingsViewModel : ViewModel() {
    abstract val uiState: StateFlow<SettingsUiState>
    
    abstract val effects: Flow<SettingsEffect>
    
    abstract fun handleIntent(intent: SettingsIntent)
}
