package coroutines

import kotlinx.coroutines.yield

/**
 * Suspends once so that other work queued on the dispatcher (such as applying a state change just
 * made) runs before the caller goes on.
 */
suspend fun awaitReady() {
    yield()
}
