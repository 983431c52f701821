package actions

import android.view.View

/**
 * A snackbar action: runs [action] with the clicked view. [id] is the decompiled listener's case
 * number.
 */
class ActionClickListener(
    private val action: (View) -> Unit,
    @Suppress("UNUSED_PARAMETER") id: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}
