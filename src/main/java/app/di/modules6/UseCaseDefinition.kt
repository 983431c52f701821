/*
 * A Koin definition that builds a RouteAnnouncementProvider around the scope's
 * SystemAnnouncementSource. KoinModuleSetup registers it as the AnnouncementFlowSource factory.
 */
package app.di.modules6

import app.announcement.SystemAnnouncementSource
import app.restaurants.announcement.RouteAnnouncementProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseDefinition : (Scope, ParametersHolder) -> RouteAnnouncementProvider {
    override fun invoke(p1: Scope, p2: ParametersHolder): RouteAnnouncementProvider {
        return RouteAnnouncementProvider(p1.get<SystemAnnouncementSource>())
    }
}
