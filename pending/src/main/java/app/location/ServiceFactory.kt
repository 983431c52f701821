package app.location

import app.appupdate.ConfigUpdatePriorityResolver
import feature.flags.FeatureManager
import orderoptions.repository.OrderTimeRepository
import orderoptions.usecases.OrderTimeSource

/**
 * kind 0 builds ConfigUpdatePriorityResolver from a FeatureManager; any other kind builds
 * OrderTimeSource from an OrderTimeRepository. Both dependencies are resolved through single.a, so
 * each must already be registered.
 */
class ServiceFactory(@JvmField val kind: Int) : (kh0.a_2, gh0.a_2) -> Any {
    override fun invoke(single: kh0.a_2, it: gh0.a_2): Any =
        if (kind == 0) {
            ConfigUpdatePriorityResolver(
                single.a(FeatureManager::class, null, null) as FeatureManager
            )
        } else {
            OrderTimeSource(
                repository = single.a(OrderTimeRepository::class, null, null) as OrderTimeRepository
            )
        }
}
