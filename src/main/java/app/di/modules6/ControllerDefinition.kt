/*
 * A Koin definition that builds a FetchAnnouncementUseCase around the SystemAnnouncementSource
 * resolved from the scope. It ignores the parameters holder, and KoinModuleSetup registers it as
 * the AnnouncementFetcher factory.
 */
package app.di.modules6

import app.announcement.SystemAnnouncementSource
import app.restaurants.announcement.FetchAnnouncementUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ControllerDefinition : (Scope, ParametersHolder) -> FetchAnnouncementUseCase {
    override fun invoke(p1: Scope, p2: ParametersHolder): FetchAnnouncementUseCase {
        return FetchAnnouncementUseCase(p1.get<SystemAnnouncementSource>())
    }
}
