package viewmodel

import sdk.init.ResourceCloser
import kotlinx.coroutines.CoroutineScope

/**
 * RESPONSIBILITY: This class tracks a set of [AutoCloseable] objects in a thread-safe manner.
 *
 */
class CloseableRegistry() {

    // A lock object for synchronizing access to the internal collections.
    private val lock = Any()

    // A flag to indicate if the registry has been closed. Volatile for visibility across threads.
    @Volatile private var isClosed = false

    // A map to hold key-based closeables, allowing them to be replaced and automatically closed.
    private val keyedCloseables: MutableMap<String, AutoCloseable?> =
        LinkedHashMap()

    // A set to hold general closeables. A set prevents duplicate entries.
    private val closeables: MutableSet<AutoCloseable> = LinkedHashSet()

    /**
     * Constructor that registers a [CloseableCoroutineScope] for the given scope's context
     * under the coroutine scope job key.
     *
     * @param coroutineScope The scope whose context is registered with this registry.
     */
    constructor(coroutineScope: CoroutineScope) : this() {
        // Keyed so that a later putCloseable with this same key closes this scope before replacing
        // it.
        putCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CloseableCoroutineScope(coroutineScope.coroutineContext)
        )
    }

    /**
     * Constructor to add a variable number of closeables upon creation.
     *
     * @param closeables Any number of [AutoCloseable] instances to track.
     */
    constructor(vararg closeables: AutoCloseable) : this() {
        // The set collapses duplicates in the vararg and keeps insertion order.
        this.closeables.addAll(elements = closeables)
    }

    /**
     * Constructor that combines the coroutine scope registration and initial closeables.
     */
    constructor(
        coroutineScope: CoroutineScope,
        vararg closeables: AutoCloseable
    ) : this() {
        putCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CloseableCoroutineScope(coroutineScope.coroutineContext)
        )
        this.closeables.addAll(elements = closeables)
    }

    /**
     * Adds a [closeable] to the general set of tracked closeables.
     *
     * If the registry has already been closed, this method will close the [closeable] immediately
     * instead of adding it.
     *
     * @param closeable The [AutoCloseable] instance to add.
     */
    fun addCloseable(closeable: AutoCloseable) {
        // A closed registry never stores new items; it closes them at once instead.
        if (isClosed) {
            // If the registry is already closed, just close the new item directly.
            closeQuietly(closeable)
            return
        }

        synchronized(lock = lock) {
            closeables.add(element = closeable)
        }
    }

    /**
     * Adds or replaces a [closeable] associated with a unique [key].
     *
     * If a `closeable` was previously associated with this `key`, the old one is closed.
     *
     * If the registry is already closed, the [closeable] is closed immediately.
     *
     * @param key A unique string to identify the closeable.
     * @param closeable The [AutoCloseable] instance to store.
     */
    fun putCloseable(
        key: String,
        closeable: AutoCloseable?
    ) {
        // A null closeable is accepted: it is stored under the key, and closing it is a no-op.
        if (isClosed) {
            // If the registry is already closed, close the new item immediately.
            closeQuietly(closeable)
            return
        }

        // Put the new closeable and get the old one (if it existed).
        val oldValue: AutoCloseable? = synchronized(lock) {
            // put returns the previous value for the key, or null if none; that old value is
            // closed only after the lock is released.
            keyedCloseables.put(key, closeable)
        }
        // Close the old value, if any, to prevent resource leaks.
        closeQuietly(oldValue)
    }

    /**
     * Closes every tracked closeable, including the coroutine scope, and marks the registry closed.
     * Later calls do nothing.
     */
    fun close() {
        val toClose: List<AutoCloseable> = synchronized(lock) {
            if (isClosed) return
            isClosed = true
            val all = keyedCloseables.values.filterNotNull() + closeables
            keyedCloseables.clear()
            closeables.clear()
            all
        }
        toClose.forEach { closeQuietly(it) }
    }

    /**
     * Holds no state, so it is shared by every registry.
     */
    companion object {
        /**
         * Closes [closeable] if it is not null.
         *
         * If closing the [closeable] throws an exception, a [RuntimeException] is thrown.
         *
         * @param closeable The [AutoCloseable] to close.
         * @throws RuntimeException if an exception occurs during closing.
         */
        private fun closeQuietly(closeable: AutoCloseable?) {
            // Null is skipped, so callers may pass absent values directly.
            if (closeable != null) {
                try {
                    // Close the resource through the shared helper.
                    ResourceCloser.closeQuietly(closeable)
                } catch (e: Exception) {
                    // Any exception from the helper reaches the caller as a RuntimeException
                    // wrapping the original cause.
                    throw RuntimeException(e)
                }
            }
        }
    }
}
