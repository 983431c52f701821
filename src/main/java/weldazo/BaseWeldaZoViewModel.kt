/*
 * Abstract view model exposing the selected environment name and a debug flag as mutable state
 * flows, plus environment switching and app restart.
 */
package weldazo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseWeldaZoViewModel(application: Application) : AndroidViewModel(application) {

    abstract val environment: MutableStateFlow<String>

    abstract val debugFlag: MutableStateFlow<Boolean>

    abstract fun restartApp()

    abstract fun setJetFmEnvironment(environment: String)
}
