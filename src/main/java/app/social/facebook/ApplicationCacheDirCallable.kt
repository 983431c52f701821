/*
 * Returns the SDK application context's cache directory on each call, packaged as a Callable.
 */
package app.social.facebook

import com.facebook.FacebookSdk
import java.io.File
import java.util.concurrent.Callable

internal class ApplicationCacheDirCallable : Callable<File> {
    override fun call(): File {
        return FacebookSdk.getApplicationContext().cacheDir
    }
}
