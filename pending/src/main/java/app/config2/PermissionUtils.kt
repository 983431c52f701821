package app.config2

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import app.windowmode.PackageNameResolver
import input.DataSource
import input.ResultItem
import input.StateListener
import input.isValid

/**
 * Helpers for awaiting valid results and for resolving permission-op availability.
 */
object PermissionUtils {
    /**
     * Keeps taking snapshots until one has a matching flag and only valid items, then returns its first item.
     */
    @JvmStatic
    suspend fun DataSource.awaitFirstValid(): ResultItem {
        // Returns only once a snapshot passes both checks; otherwise it requests another snapshot
        // with no delay.
        while (true) {
            val result = snapshot(StateListener.Main)
            val items = result.items
            // Any bit of the mask being set is enough.
            if ((result.flags and 0x42) != 0) {
                // An empty item list passes all(), so it is ruled out first
                // to keep items[0] in range.
                if (items.isNotEmpty() && items.all { item -> item.isValid }) {

                    // We have found the first valid result.
                    return items[0]
                }
            }
        }
    }

    /**
     * Returns [PackageManager.PERMISSION_GRANTED], [PackageManager.PERMISSION_DENIED], or -2 when the permission is
     * granted but its app op is not allowed.
     */
    @JvmStatic
    fun Context.checkPermissionOp(permission: String): Int {
        val pid = Process.myPid()
        val myUid = Process.myUid()

        // Declared as var so we can change its value when it's null
        var myPackageName: String? = packageName

        // For applications that has permission==-1, no need to continue.
        if (checkPermission(
                permission,
                pid,
                myUid
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // A runtime denial returns before any app op is checked.
            return PackageManager.PERMISSION_DENIED
        }

        // Permissions with no app op count as granted once checkPermission passes.
        val op: String = AppOpsManager.permissionToOp(permission) ?: return PackageManager.PERMISSION_GRANTED
        // A null packageName falls back to the first package for this uid; no packages for the uid
        // means denied.
        if (myPackageName == null) {
            val packagesForUid = packageManager.getPackagesForUid(myUid)
            if (packagesForUid == null || packagesForUid.isEmpty()) {
                return PackageManager.PERMISSION_DENIED
            }
            myPackageName = packagesForUid[0]
        }
        // This branch is taken only when packageName was non-null. A name taken from the uid
        // differs from it and goes to noteProxyOpNoThrow.
        val noneProxy: Int = if (Process.myUid() == myUid && packageName == myPackageName) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val manager: AppOpsManager? = getSystemService(AppOpsManager::class.java)
                val callingUid = Binder.getCallingUid()
                // A missing AppOpsManager counts as MODE_IGNORED, which ends in -2.
                var mode = manager?.checkOpNoThrow(op, callingUid, myPackageName) ?: AppOpsManager.MODE_IGNORED
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    // Check again for this process's own op package
                    val opPackageName = PackageNameResolver.resolve(this)
                    // Both checks must return MODE_ALLOWED; the second uses this process's uid
                    // rather than the binder caller's.
                    mode = manager?.checkOpNoThrow(op, myUid, opPackageName) ?: AppOpsManager.MODE_IGNORED
                }
                mode
            } else {
                getSystemService(AppOpsManager::class.java)
                    .noteProxyOpNoThrow(op, myPackageName)
            }
        } else {
            getSystemService(AppOpsManager::class.java)
                .noteProxyOpNoThrow(op, myPackageName)
        }
        // -2: the permission is granted but its app op is denied
        if (noneProxy != AppOpsManager.MODE_ALLOWED) return -2
        return PackageManager.PERMISSION_GRANTED
    }
}
