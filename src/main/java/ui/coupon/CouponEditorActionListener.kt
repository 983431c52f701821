package ui.coupon

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** The keyboard's done key submits the typed code, as the add button does, once the button is enabled. */
class CouponEditorActionListener(private val fragment: AddCouponFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE || !fragment.viewModel.couponButtonEnabled.value) return false
        fragment.submitCoupon()
        return true
    }
}
