package app.tools

import app.analytics2.AbstractValueAdapter
import app.analytics2.AnalyticsTracker
import app.analytics2.DialogController
import app.analytics3.AnalyticsLogTree
import app.checkout3.FirebaseScreenTracker
import app.logging2.Logger2
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The tracking and logging singletons the application registers at start: the Firebase tracker
 * (under "FirebaseTracker", also bound as a user-property tracker, an event adapter and a screen
 * tracker) and the two log trees ("debug_tree" and "production_tree").
 */
object ToolsModule {

    val module: Module = module {
        single(named("FirebaseTracker")) { FirebaseScreenTracker(firebaseAnalytics = get()) } binds
            arrayOf(AnalyticsTracker::class, AbstractValueAdapter::class, DialogController::class)

        single<Logger2.LogTree>(named("debug_tree")) { Logger2.DefaultLogTree() }

        single<Logger2.LogTree>(named("production_tree")) {
            AnalyticsLogTree(googleAnalytics = get(), reporter = get())
        }
    }
}
