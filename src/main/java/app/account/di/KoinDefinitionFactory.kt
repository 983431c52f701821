/*
 * Builds one of three objects for a Koin definition, picked by the kind number fixed at
 * construction, and resolves any dependency it needs from the scope passed to invoke.
 */
package app.account.di

import app.account.data.UserDataSourceImpl
import app.deeplink.flows.DeepLinkFlowHolder
import app.deeplink.routing.MobilePaymentsLinkHandlerImpl
import com.alvora.tbapp.features.account.modules.UserRepository
import features.activation.success.AccountUpdateSuccessViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class KoinDefinitionFactory(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(factoryKern: Scope, hierarchy: ParametersHolder): Any {
    // Kinds 0 and 1 have their own branches, and every other value, negative ones included, yields
    // the mobile payments link handler.
    when (kind) {
      0->return AccountUpdateSuccessViewModel()
      1->return UserDataSourceImpl(userRepository=factoryKern.get<UserRepository>(qualifier=null,
          parameters=null))
      else->return MobilePaymentsLinkHandlerImpl(factoryKern.get<DeepLinkFlowHolder>(qualifier=null,
          parameters=null))
    }
  }
}
