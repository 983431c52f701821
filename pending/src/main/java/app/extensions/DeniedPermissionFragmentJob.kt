package app.extensions

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.a_2

internal class DeniedPermissionFragmentJob(private val activity: FragmentActivity) {

    operator fun invoke() {
        val fragmentManager = activity.supportFragmentManager
        // Reuses the fragment found under the "CoPermissions" tag when it is a
        // CoPermissionsFragment, otherwise creates a new one.
        val permissionsFragment = fragmentManager.E("CoPermissions") as? CoPermissionsFragment
            ?: CoPermissionsFragment()
        with(a_2(fragmentManager)) {
            m(permissionsFragment)
            j(true, true)
        }
        fragmentManager.z(true)
        fragmentManager.F()
    }
}
