/*
 * Fetches PackageInfo with no flags, using the PackageInfoFlags overload from API 33 (Tiramisu)
 * and the int overload below it. NameNotFoundException propagates to callers.
 */
package app.network2

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

fun getPackageInfo(packageManager: PackageManager, packageName: String): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, 0)
    }
}
