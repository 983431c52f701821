/*
 * Backs the change-language sheet with the repository's language list and refreshes the session
 * when the address is cleared.
 */
package app.language3

import androidx.lifecycle.viewModelScope
import app.location.usecases.SessionRefresher
import kotlinx.coroutines.launch
import languages.LanguageRepository

class ChangeLanguageViewModel(
    private val languageRepository: LanguageRepository,
    private val sessionRefresher: SessionRefresher,
) : LanguageViewModelBase() {
    override val languages = languageRepository.getLanguages()

    override fun clearAddress() {
        // viewModelScope cancels the refresh if the view model is cleared first.
        viewModelScope.launch { sessionRefresher.refresh() }
    }
}
