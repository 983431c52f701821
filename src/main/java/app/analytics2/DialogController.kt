package app.analytics2

import androidx.fragment.app.FragmentActivity

/**
 * A tracker that records screen views: [show] when a screen appears in an activity, [hide] when
 * it is left.
 */
interface DialogController {
    fun show(activity: FragmentActivity, name: String)

    fun hide(screenName: String)
}
