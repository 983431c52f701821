package app.misc

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Finishes the fragment's host activity with the received values as the result extras.
 */
class FragmentResultCloser(@JvmField val fragment: Any) : ne.m0_2.b_2 {
    override fun a(outcome: Bundle?, error: td.i_2?) {
        // If the fragment has no activity at this point, nothing is finished and no result is set.
        val host = (fragment as ne.g_2).activity ?: return
        // A null outcome still finishes with RESULT_OK, carrying an empty extras bundle.
        host.setResult(Activity.RESULT_OK, Intent().also { it.putExtras(outcome ?: Bundle()) })
        host.finish()
    }
}
