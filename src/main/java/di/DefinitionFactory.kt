/*
 * Builds instances for Koin definitions and chooses what to build from the integer given at
 * construction; the parameters holder is ignored. Kind 0 yields a DeleteAccountUseCase. Every
 * other value yields a FlowSupplierDelegate wrapping a DineInRepository.
 */
package di

import app.account.usecase.DeleteAccountUseCase
import app.account4.SuspendAction
import app.chat.ChatEvents
import app.restaurants.dinein3.DineInRepository
import com.alvora.tbapp.features.account.modules.UserDataSource
import delegates.FlowSupplierDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefinitionFactory(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (kind) {
            // Each dependency is resolved from the calling scope by class, with no qualifier. If
            // any of them lacks a definition, Koin's get throws and nothing is built.
            0 -> DeleteAccountUseCase(
                userDataSource = scope.get(
                    clazz = UserDataSource::class,
                    qualifier = null,
                    parameters = null
                ),
                clearDataUseCase = scope.get(
                    clazz = SuspendAction::class,
                    qualifier = null,
                    parameters = null
                ),
                logoutDispatcher = scope.get(
                    clazz = ChatEvents::class,
                    qualifier = null,
                    parameters = null
                )
            )

            else -> {
                FlowSupplierDelegate(scope.get<DineInRepository>(DineInRepository::class, null, null))
            }
        }
    }
}
