package startup;

import android.app.Application;

import app.monitor.ObservableService;

import clarity.util.TaskDispatcher;

public final class StartupTask
  implements Runnable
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
  
  /**
   * Each run wraps the stored application, config and callback in a new StartupJob and hands it to
   * TaskDispatcher.
   */
  public final void run()
  {
    TaskDispatcher.dispatch(new StartupJob(this.application, this.config, this.callback), StartupJobHandler.INSTANCE, null, 10);
  }
}
