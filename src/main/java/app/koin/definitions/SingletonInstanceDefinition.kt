package app.koin.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.facebook.login.LoginManager

// Single definition: the shared Facebook LoginManager, created on first use.
class SingletonInstanceDefinition : (Scope, ParametersHolder) -> LoginManager {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginManager {
        return LoginManager.getInstance()
    }
}
