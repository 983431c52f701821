/*
 * Requests runtime permissions through a headless fragment and delivers the result to a suspended
 * caller's continuation. run() first ensures the fragment is attached. It then sets the fragment's
 * callback and starts the request in the fragment's lifecycleScope, so the request is cancelled
 * when the fragment is destroyed.
 */
package app.extensions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.logging2.Logger2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class PermissionRequestFlow(
    private val scope: CoroutineScope,
    private val activity: FragmentActivity,
    private val permissions: Array<String>,
    private val continuation: CancellableContinuation<Boolean>
) {

    fun run() {
        val fragmentManager = activity.supportFragmentManager
        // Reuses a fragment already added under the tag, so repeated runs share one fragment.
        val fragment = fragmentManager.findFragmentByTag(TAG) as? CoPermissionsFragment ?: CoPermissionsFragment()
        if (!fragment.isAdded) {
            fragmentManager
                .beginTransaction()
                .add(fragment, TAG)
                .commitAllowingStateLoss()
            // Applies the add synchronously, so the fragment is attached before its lifecycleScope
            // is used below.
            fragmentManager.executePendingTransactions()
        } else {
            Logger2.logError("Permission fragment already added")
        }

        scope.launch {
            fragment.callback = {
                if (continuation.isActive) {
                    continuation.resume(it)
                }
            }
            val lifecycleScope = fragment.lifecycleScope
            lifecycleScope.launch {
                RequestPermissionsJob(fragment, permissions)()
            }
        }
    }

    companion object {
        private const val TAG = "CoPermissions"
    }
}
