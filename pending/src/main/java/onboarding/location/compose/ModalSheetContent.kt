package onboarding.location.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.language2.LanguageSelection
import app.model.language.LanguageItem

/**
 * Bottom sheet body that shows the language picker.
 */
class ModalSheetContent(
    val selectedLanguage: LanguageItem,
    val languages: List<LanguageItem?>,
    val onLanguageSelected: Function1<String, Unit>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // When nothing relevant changed, the group is skipped and the previous output is kept.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            LanguageSelection(selectedLanguage, languages, null, onLanguageSelected, composer, 0, 4)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
