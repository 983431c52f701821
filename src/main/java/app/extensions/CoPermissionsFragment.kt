/*
 * Retained fragment that receives permission results for request code 303, which
 * RequestPermissionsJob uses, and reports one granted-or-denied flag through callback;
 * DeniedPermissionFragmentJob removes it.
 */
package app.extensions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment

internal class CoPermissionsFragment : Fragment() {

    internal var callback: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining keeps this same instance, and so its callback, across activity recreation.
        retainInstance = true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            303 -> {
                // True only when no result is denied; an empty result array counts as
                // not granted.
                callback?.invoke(grantResults.isNotEmpty() && grantResults.find { it != PackageManager.PERMISSION_GRANTED } == null)
            }
        }
    }
}
