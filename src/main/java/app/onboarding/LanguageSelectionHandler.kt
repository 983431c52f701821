/*
 * Handles a language pick. The prior selection is kept in pendingLanguage, the selection becomes
 * the matching languagesList entry, and expandedState turns true.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.model.language.LanguageItem

class LanguageSelectionHandler(
    private val expandedState: MutableState<Boolean>,
    private val selectedLanguageState: MutableState<LanguageItem?>,
    private val pendingLanguage: MutableState<LanguageItem?>,
    private val languagesList: State<List<LanguageItem>>
) : (LanguageItem) -> Unit {
    override fun invoke(languageItem: LanguageItem) {
        val currentLanguage = selectedLanguageState.value
        pendingLanguage.value = currentLanguage
        // single throws unless exactly one entry equals languageItem, so an absent or duplicated
        // item fails before expandedState changes.
        selectedLanguageState.value = languagesList.value.single { it == languageItem }
        expandedState.value = true
    }
}
