package balance

import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvora.tbapp.databinding.FragmentEnterBalanceToCreditBinding
import input.InputMethodProvider

/** The keyboard's action key on EnterBalanceToCreditFragment's amount field (written from it): the field lets go of the focus and the keyboard closes. */
class AmountEditorActionListener(private val binding: FragmentEnterBalanceToCreditBinding, private val keyboardHost: Fragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        binding.amountInput.clearFocus()
        keyboardHost.context?.let { InputMethodProvider.get(it).hideSoftInputFromWindow(v.windowToken, 0) }
        return true
    }
}
