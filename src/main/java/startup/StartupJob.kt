package startup

import android.app.Application
import app.monitor.ObservableService

/**
 * One start of the SDK for [application]: initializes it with the project id of [config].
 * [callback], when given, is the lifecycle observable the start is reported to.
 */
internal class StartupJob(
    val application: Application,
    val config: AppConfig2,
    val callback: ObservableService?,
) : () -> Unit {
    override fun invoke() {
        AppInitializer(application, config).invoke()
    }
}
