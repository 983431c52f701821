/*
 * Holds a cache file, an optional coroutine scope, a lock object and cached text data.
 */
package app.database

import kotlinx.coroutines.CoroutineScope
import java.io.File
import util.text.TextCache

internal class FileStore(val cacheFile: File, val dispatcher: CoroutineScope?) {
    val lock = Any()
    /**
     * Volatile makes writes visible across threads.
     */
    @Volatile
    var cachedData: TextCache? = null
}
