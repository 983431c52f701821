/*
 * Keys a Uri by its string form; android.resource uris also get the current night-mode bits, so
 * light and dark variants are cached apart.
 */
package app.cache.key

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

internal class UriCacheKeyer : CacheKeyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        // Append the night-mode bits of uiMode for android.resource uris.
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val config = options.context.resources.configuration
            val night = config.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // In night mode this gives the uri followed by "-32" (UI_MODE_NIGHT_YES).
            return "$data-$night"
        }
        return data.toString()
    }
}
