package app.language2

import androidx.compose.runtime.Composable
import app.language3.LanguageViewModelBase

object LanguageSection {
    /**
     * The change-language list: the view model's languages with [currentLanguage] preselected; the
     * confirmed language goes to [listener].
     */
    @JvmStatic
    @Composable
    fun LanguageSection(currentLanguage: String, listener: LanguageSelectionListener, viewModel: LanguageViewModelBase) {
        LanguageSelection(viewModel.languages.firstOrNull { it.languageKey == currentLanguage }, viewModel.languages) {
            listener.onLanguageSelected(it)
            listener.onLanguageChanged(it.languageKey)
        }
    }
}
