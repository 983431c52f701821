package coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers the app's repositories, use cases and view models run their work on, provided
 * once through Koin so that tests can replace them.
 */
class CoroutineDispatchers(
    /** Blocking input and output. */
    val io: CoroutineDispatcher,
    /** Network calls. */
    val network: CoroutineDispatcher,
    /** Local database work. */
    val database: CoroutineDispatcher,
    /** The UI thread. */
    val main: CoroutineDispatcher,
    /** CPU-bound work. */
    val default: CoroutineDispatcher,
    /** Work that must run one task at a time, in order. */
    val dispatcher: CoroutineDispatcher
)
