package filelock

/**
 * Returns the current thread's id.
 */
internal fun currentThreadId(): Long = Thread.currentThread().id
