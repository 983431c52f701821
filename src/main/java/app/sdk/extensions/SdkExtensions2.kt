/*
 * Queries extension versions through SdkExtensions once, when the object is first accessed, and
 * exposes extensionLevel, which is set to 0 on every device. Each query runs only on API R or
 * later, which matches the RequiresApi guard on ExtensionVersion. Its requireVersion calls
 * getExtensionVersion and discards the returned value.
 */
package app.sdk.extensions

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

object SdkExtensions2 {
    val extensionLevel: Int

    init {
        extensionLevel = 0
        val sdkInt = Build.VERSION.SDK_INT
        // Each extension version is queried; the results are not kept
        if (sdkInt >= Build.VERSION_CODES.R) {
            ExtensionVersion.requireVersion(Build.VERSION_CODES.R)
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            ExtensionVersion.requireVersion(Build.VERSION_CODES.S)
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            ExtensionVersion.requireVersion(33)
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            ExtensionVersion.requireVersion(1000000)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    object ExtensionVersion {
        fun requireVersion(extension: Int) {
            SdkExtensions.getExtensionVersion(extension)
        }
    }
}
