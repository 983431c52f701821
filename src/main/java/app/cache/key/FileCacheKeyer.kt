/*
 * Keys a file by its path, adding ":" and its last-modified time when includeModified is set.
 */
package app.cache.key

import java.io.File
import coil.request.Options

internal class FileCacheKeyer(private val includeModified: Boolean) : CacheKeyer<File> {
    override fun key(data: File, options: Options): String {
        return if (includeModified) "${data.path}:${data.lastModified()}" else data.path
    }
}
