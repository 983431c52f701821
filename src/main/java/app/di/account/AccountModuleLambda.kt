/*
 * Picks what to build from intValue: 0 gives a ViewModelStateHolder and starts its state loading,
 * 1 gives a MainViewModel with two scoped dependencies, and any other value gives a
 * ShoppingCartUseCase.
 */
package app.di.account

import androidx.lifecycle.viewModelScope
import app.auth.viewmodel.MainViewModel
import cart.ShoppingCartUseCase
import com.alvora.tbapp.features.account.modules.UserDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.policy.viewmodel.AboutPolicyStateLoader
import app.policy.viewmodel.ViewModelStateHolder

class AccountModuleLambda(val intValue: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(kinScope: Scope, params: ParametersHolder): Any = when (intValue) {
        0 -> {
            val userDataSource: UserDataSource = kinScope.get()
            val viewModel = ViewModelStateHolder()
            // The state starts at false before the loader coroutine is launched below.
            viewModel.state = MutableStateFlow(false)
            // Because the loader runs in viewModelScope, it is cancelled when the view model is
            // cleared, and the holder is handed to it along with the user data source.
            viewModel.viewModelScope.launch(block = AboutPolicyStateLoader(userDataSource, viewModel))
            viewModel
        }
        1 -> MainViewModel(kinScope.get(), kinScope.get())
        else -> ShoppingCartUseCase(kinScope.get())
    }
}
