package balance

import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.alvora.tbapp.databinding.FragmentEnterBalanceToCreditBinding
import input.InputMethodProvider

/** Posted on EnterBalanceToCreditFragment's amount field (written from it): the field takes the focus and the keyboard opens for it. */
class AmountFieldSetup(private val binding: FragmentEnterBalanceToCreditBinding, private val keyboardHost: Fragment) : Runnable {
    override fun run() {
        binding.amountInput.requestFocus()
        keyboardHost.context?.let { InputMethodProvider.get(it).showSoftInput(binding.amountInput, InputMethodManager.SHOW_IMPLICIT) }
    }
}
