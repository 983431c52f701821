/*
 * Declares a disk cache contract with keyed reads, edits and clearing, plus a builder that sizes
 * the cache from the volume holding its directory before constructing Cache.
 */
package disk.cache

import android.os.StatFs
import dg0.b0_2
import dg0.m_2
import dg0.x_2
import java.io.Closeable
import pf0.b_2

interface DiskCache {

    val fileSystem: m_2

    operator fun get(key: String): Cache.Snapshot?

    fun edit(key: String): Cache.Editor?

    fun clear()

    interface Snapshot : Closeable {
        val data: b0_2
        val metadata: b0_2
        fun edit(): Cache.Editor?
    }

    class Builder {
        val fileSystem: x_2 = m_2.a
        var directory: b0_2? = null
        val minSize: Long = 10L * 1024 * 1024 // 10 MB
        val maxSize: Long = 250L * 1024 * 1024 // 250 MB
        var sizePercent: Double = 0.02 // 2%
        var fallbackSize: Long = 0
        val dispatcher: b_2 = b_2.c

        fun build(): DiskCache {
            // Building without a directory throws IllegalStateException.
            val directory = checkNotNull(directory) { "directory == null" }
            val maxSize = if (sizePercent > 0) {
                try {
                    // mkdir lets StatFs open a new path; for example, a 32 GiB volume at 2% gives
                    // about 687 MB, clamped down to 250 MB.
                    val stats = StatFs(directory.toFile().apply { mkdir() }.absolutePath)
                    (sizePercent * stats.blockCountLong * stats.blockSizeLong).toLong().coerceIn(minSize, maxSize)
                } catch (ignored: Exception) {
                    // Any failure, such as StatFs rejecting the path, falls back to minSize.
                    minSize
                }
            } else {
                // Used unclamped; a sizePercent of zero or below with the default fallbackSize
                // gives size 0.
                fallbackSize
            }

            return Cache(maxSize, fileSystem, directory, dispatcher)
        }
    }
}
