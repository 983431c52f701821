package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** View models that only keep a screen's saved state (the onboarding factory creates HandleViewModel). */
object SavedStateContainer {
    class HandleViewModel(val handle: SavedStateHandle) : ViewModel()
}
