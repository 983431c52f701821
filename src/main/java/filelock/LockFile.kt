/*
 * Holds an exclusive operating-system lock on a .lck file next to the given name through a
 * FileChannel. lock() creates the parent directories and the file, and unlock() closes the
 * channel.
 */
package filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

class LockFile(filename: String) {
    private val path: String = "$filename.lck"

    private var channel: FileChannel? = null

    @Throws(IOException::class)
    fun lock() {
        val path = path
        // A non-null channel means the lock is already held, so a repeated lock() returns at once.
        if (channel != null) return
        try {
            val lockFile = File(path)
            lockFile.parentFile?.mkdirs()
            val channel = FileOutputStream(lockFile).channel
            this.channel = channel
            // FileChannel.lock() blocks until no other process holds the lock.
            channel?.lock()
        } catch (cause: Throwable) {
            // Resetting the channel lets a later lock() try again, and the cause is wrapped in
            // IllegalStateException.
            channel?.close()
            channel = null
            throw IllegalStateException("Unable to lock file: '$path'.", cause)
        }
    }

    /** Closing the channel releases the file lock, so other processes and a later lock() can take it. */
    @Throws(IOException::class)
    fun unlock() {
        channel?.close()
        channel = null
    }
}
