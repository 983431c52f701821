/*
 * Back-key handling for a bottom sheet that hosts its own nav graph. When the key is released, it
 * pops the sheet's inner back stack if there is a previous entry; otherwise it pops the controller
 * that holds the sheet.
 */
package app.graph.sheet

import androidx.navigation.fragment.findNavController
import android.view.KeyEvent
import android.view.View
import com.alvora.tbapp.ui.GraphContainerBottomSheet

internal class BackKeyListener(val sheet: GraphContainerBottomSheet) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-up event is acted on, so one press pops once; all other events return
        // false.
        if (event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            return kotlin.run {
                with(this@BackKeyListener.sheet) {
                    if (this.navController.previousBackStackEntry != null) {
                        navController.popBackStack()
                    } else {
                        findNavController().popBackStack()
                    }
                }

                // The event is consumed whether or not a pop took place.
                true
            }
        }
        return false
    }
}
