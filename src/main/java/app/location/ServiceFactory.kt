/*
 * Serves as a Koin definition body whose kind picks the object. Kind 0 builds
 * ConfigUpdatePriorityResolver from the scope's JetFeatureManager, and any other kind builds
 * OrderTimeSource from the scope's OrderTimeRepository; the parameters holder is never read.
 */
package app.location

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.appupdate.ConfigUpdatePriorityResolver
import feature.flags.JetFeatureManager
import orderoptions.repository.OrderTimeRepository
import orderoptions.usecases.OrderTimeSource

class ServiceFactory(@JvmField val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(single: Scope, it: ParametersHolder): Any =
        if (kind == 0) {
            ConfigUpdatePriorityResolver(
                single.get<JetFeatureManager>(JetFeatureManager::class, null, null)
            )
        } else {
            OrderTimeSource(
                repository = single.get<OrderTimeRepository>(OrderTimeRepository::class, null, null)
            )
        }
}
