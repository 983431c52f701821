package app.misc

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Finishes the fragment's host activity with the received values as the result extras.
 */
class FragmentResultCloser(@JvmField val fragment: Any) : com.facebook.internal.WebDialog.OnCompleteListener {
    override fun onComplete(outcome: Bundle?, error: com.facebook.FacebookException?) {
        // If the fragment has no activity at this point, nothing is finished and no result is set.
        val host = (fragment as com.facebook.internal.FacebookDialogFragment).activity ?: return
        // A null outcome still finishes with RESULT_OK, carrying an empty extras bundle.
        host.setResult(Activity.RESULT_OK, Intent().also { it.putExtras(outcome ?: Bundle()) })
        host.finish()
    }
}
