package addressarea

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.alvora.tbapp.features.location.views.AutoCompleteAddressArea
import services.getInputMethodManager

/**
 * A touch on the house-number field brings the keyboard up for it; the touch itself is left to
 * the field.
 */
class HouseNumberTouchListener(private val area: AutoCompleteAddressArea) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            area.houseNumberInput.requestFocus()
            getInputMethodManager(v.context).showSoftInput(area.houseNumberInput, 0)
        }
        return false
    }
}
