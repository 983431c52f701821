/*
 * Both flows start from the injected providers. setJetFmEnvironment stores the new environment
 * inside viewModelScope, then re-reads both values. restartApp ends the process.
 */
package weldazo

import android.app.Application
import android.os.Process
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import settings.BooleanProvider
import settings.EnvironmentSetter
import settings.StringProvider
import kotlin.system.exitProcess

class WeldaZoViewModel(
    application: Application,
    private val environmentSource: StringProvider,
    private val environmentStore: EnvironmentSetter,
    private val debugFlagProvider: BooleanProvider,
) : BaseWeldaZoViewModel(application) {

    override val environment: MutableStateFlow<String> = MutableStateFlow(environmentSource.invoke())

    override val debugFlag: MutableStateFlow<Boolean> = MutableStateFlow(debugFlagProvider.invoke())

    override fun setJetFmEnvironment(environment: String) {
        viewModelScope.launch {
            environmentStore.setEnvironment(environment)
            // The qualifier is needed because the environment parameter shadows the property. Both
            // flows are re-read from the providers rather than set from the argument.
            this@WeldaZoViewModel.environment.value = environmentSource.invoke()
            debugFlag.value = debugFlagProvider.invoke()
        }
    }

    override fun restartApp() {
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
