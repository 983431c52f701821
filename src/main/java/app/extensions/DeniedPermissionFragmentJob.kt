/*
 * Removes the CoPermissions fragment and executes pending transactions right away, so removal is
 * done before invoke returns; state loss is allowed.
 */
package app.extensions

import androidx.fragment.app.FragmentActivity

internal class DeniedPermissionFragmentJob(private val activity: FragmentActivity) {

    operator fun invoke() {
        val fragmentManager = activity.supportFragmentManager
        val permissionsFragment = fragmentManager.findFragmentByTag("CoPermissions") as? CoPermissionsFragment
            ?: CoPermissionsFragment()
        with(fragmentManager.beginTransaction()) {
            remove(permissionsFragment)
            commitAllowingStateLoss()
        }
        fragmentManager.executePendingTransactions()
    }
}
