/*
 * Zero-argument callback that builds a StartupJob from the application, config and service it was
 * given and passes it to TaskDispatcher.dispatch with StartupJobHandler.INSTANCE and null, then
 * returns Unit.
 */
package startup;

import android.app.Application;

import app.monitor.ObservableService;

import clarity.util.TaskDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartupTask
  implements Function0<Unit>
{
  public final Application application;
  public final AppConfig2 config;
  public final ObservableService callback;
  
  public StartupTask(Application application, AppConfig2 config, ObservableService callback)
  {
    this.application = application;
    this.config = config;
    this.callback = callback;
  }
  
  public final Unit invoke()
  {
    // A new job is built on each invoke.
    TaskDispatcher.dispatch(new StartupJob(this.application, this.config, this.callback), StartupJobHandler.INSTANCE, null);
    return Unit.INSTANCE;
  }
}
