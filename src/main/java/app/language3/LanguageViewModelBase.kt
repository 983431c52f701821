package app.language3

import androidx.lifecycle.ViewModel

/** The change-language sheet's view model. */
abstract class LanguageViewModelBase : ViewModel() {
    /** Drops the current address, whose texts belong to the old language, and loads them again. */
    abstract fun clearAddress()

    abstract val languages: List<app.model.language.LanguageItem>
}
