package app.coroutines

/** The app's dispatcher holder under the name some callers import; one class, registered once in Koin. */
typealias CoroutineDispatchers = coroutines.CoroutineDispatchers
