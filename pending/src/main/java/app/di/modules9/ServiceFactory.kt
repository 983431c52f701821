package app.di.modules9

import app.account.UserDataInteractor
import app.deeplink.flows.DeepLinkFlowStore
import app.initialization.DefaultApplicationInitializer
import com.alvora.tbapp.features.account.modules.UserDataSource

/**
 * Builds by type: 0 and 1 as listed, and any other value yields a DeepLinkFlowStore.
 * parametersHolder is never read.
 */
internal class ServiceFactory(private val type: Int) : Function2<kh0.a_2, gh0.a_2, Any> {
    override fun invoke(koinScope: kh0.a_2, parametersHolder: gh0.a_2): Any {
        return when (type) {
            0 -> DefaultApplicationInitializer()
            1 -> UserDataInteractor(koinScope.a(UserDataSource::class, null, null))
            else -> DeepLinkFlowStore()
        }
    }
}
