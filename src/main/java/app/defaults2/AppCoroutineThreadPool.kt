package app.defaults2

import app.defaults.CoroutineThreads

/** The one shared thread pool that SharedDefaults registers (also as [CoroutineThreads]). */
class AppCoroutineThreadPool : CoroutineThreads
