/*
 * A Koin definition whose kind picks what it builds. KoinModuleSetup registers kind 0 as a single
 * cast to SystemAnnouncementRepository, so the Any it returns must match that cast.
 */
package app.di.modules6

import app.announcements.AnnouncementApi
import app.announcement.SystemAnnouncementRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.errors4.ErrorStateHolder

class RepositoryDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return when (kind) {
            // Kind 0 needs AnnouncementApi registered; any other kind returns a new
            // ErrorStateHolder.
            0 -> SystemAnnouncementRepository(
                p1.get<AnnouncementApi>()
            )
            else -> ErrorStateHolder()
        }
    }
}
