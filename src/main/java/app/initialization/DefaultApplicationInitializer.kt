/*
 * Runs app startup by dispatching a StartupTask through TaskDispatcher, with InitExceptionHandler
 * as the error handler. The task is built from the application context, cast to Application, and a
 * new AppConfig. If the context is null, only an error is logged and no task runs.
 */
package app.initialization

import android.app.Application
import com.alvora.tbapp.application.AlvoRaApplication
import clarity.util.Logger2
import clarity.util.TaskDispatcher
import startup.AppConfig
import startup.InitExceptionHandler
import startup.StartupTask

class DefaultApplicationInitializer : ApplicationInitializer {

    override fun initialize(application: AlvoRaApplication) {
        val appConfig = AppConfig(0)
        val context = application.applicationContext
        if (context != null) {
            TaskDispatcher.dispatch(
                StartupTask(context as Application, appConfig, null),
                InitExceptionHandler
            )
            return
        }
        Logger2.error("context and config parameters cannot be null.")
    }

}
