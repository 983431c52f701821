/*
 * Declares the contract a search screen ViewModel fulfils: a state flow to render, a flow of
 * one-shot effects, and onIntent as the single entry point for user actions.
 */
package app.search.dineinexperience

import androidx.lifecycle.ViewModel
import app.search.dineinexperience.contract.SearchEffect
import app.search.dineinexperience.contract.SearchIntent
import app.search.dineinexperience.contract.SearchUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base ViewModel of the dine-in experience search screen.
 */
abstract class SearchViewModelBase : ViewModel() {
    abstract val uiState: StateFlow<SearchUiState>
    abstract val events: Flow<SearchEffect>
    abstract fun onIntent(intent: SearchIntent)
}
