/*
 * Gives each file name one shared in-process ReentrantLock, plus an optional LockFile on the
 * matching .lck file.
 */
package filelock

import java.util.concurrent.locks.ReentrantLock

internal class FileLockManager(filename: String, lockFile: Boolean) {
    private val lockFile: LockFile?
    private val lock: ReentrantLock

    init {
        lock = synchronized(monitor) {
            // Managers built with the same file name get the same lock, and entries are never
            // removed from the map.
            mutexes.getOrPut(filename) { ReentrantLock() }
        }
        this.lockFile = if (lockFile) LockFile(filename) else null
    }

    private class LockRegistry

    companion object {
        private val monitor = LockRegistry()

        // One in-process lock per file name, guarded by monitor
        private val mutexes = mutableMapOf<String, ReentrantLock>()
    }
}
