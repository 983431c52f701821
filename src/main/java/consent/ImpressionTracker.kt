package consent

/** What an app.monitor.ObservableService is attached to. */
interface ImpressionTracker
