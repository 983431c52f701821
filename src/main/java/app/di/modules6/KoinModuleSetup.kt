package app.di.modules6

import app.announcements.AnnouncementApi
import app.announcement.SystemAnnouncementRepository
import app.announcement.SystemAnnouncementSource
import app.restaurants.announcement.AnnouncementFetcher
import app.restaurants.announcement.AnnouncementFlowSource
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import com.google.maps.android.clustering.ClusterItem

/**
 * One lambda class serves several module bodies, chosen by kind; only kind 0 registers anything.
 */
class KoinModuleSetup(private val kind: Int) : (Any?) -> Unit {
    /**
     * Definition casts are erased, so a wrong result type surfaces only when the binding is
     * resolved.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val module = p1 as Module
                module.single(definition = SingletonDefinitions(0) as Definition<AnnouncementApi>)
                // Also bound to SystemAnnouncementSource, so both factories below receive this
                // same singleton instance.
                module.single(definition = RepositoryDefinitions(0) as Definition<SystemAnnouncementRepository>) bind SystemAnnouncementSource::class
                module.factory<AnnouncementFetcher>(definition = ControllerDefinition())
                module.factory<AnnouncementFlowSource>(definition = UseCaseDefinition())
            }
            else -> p1 as ClusterItem
        }
    }
}
