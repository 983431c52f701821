/*
 * Shows LanguageSelection for the given languages with null entries dropped, and reports a pick to
 * onLanguageSelected as that item's languageKey only.
 */
package onboarding.location.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.language2.LanguageSelection
import app.model.language.LanguageItem

class ModalSheetContent(
    val selectedLanguage: LanguageItem,
    val languages: List<LanguageItem?>,
    val onLanguageSelected: Function1<String, Unit>,
) {
    @Composable
    fun invoke(columnScope: ColumnScope) {
        LanguageSelection(selectedLanguage, languages.filterNotNull(), onLanguageSelected = { onLanguageSelected(it.languageKey) })
    }
}
