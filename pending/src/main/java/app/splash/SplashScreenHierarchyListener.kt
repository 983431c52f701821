/*
 * Hierarchy listener set on the decor view that waits for a SplashScreenView child to be added. It
 * then computes system window insets against that view's root and unregisters itself from the
 * decor view.
 */
package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import app.base.BaseFragmentActivity

class SplashScreenHierarchyListener(
    splashScreenController: LegacySplashScreenController,
    val activity: BaseFragmentActivity
) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewRemoved(parent: View?, child: View?) {}

    override fun onChildViewAdded(parent: View?, child: View?) {
        // Only react to the SplashScreenView being attached
        if (child is SplashScreenView) {
            val dummyWindowInsets = WindowInsets.Builder().build()
            // Bounds start at the Int extremes before computeSystemWindowInsets writes into them.
            val outInsets = Rect(
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                Int.MAX_VALUE,
                Int.MAX_VALUE
            )

            if (dummyWindowInsets ===
                child.rootView.computeSystemWindowInsets(dummyWindowInsets, outInsets)
            ) {
                outInsets.isEmpty
            }

            // Stop listening once the splash screen view has been added
            activity.window.decorView.apply {
                (this@apply as ViewGroup).setOnHierarchyChangeListener(null)
            }
        }
    }
}
