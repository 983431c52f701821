/*
 * Base view model whose subclasses must supply a mutable Boolean state flow.
 */
package app.auth.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseAuthViewModel : ViewModel() {
    abstract fun getState(): MutableStateFlow<Boolean>
}
