/*
 * A web view counts as open only when it is VISIBLE. Any other visibility, invisible or gone,
 * leads to navigating back.
 */
package fv

import android.view.View
import com.alvora.tbapp.databinding.FragmentAddCreditCardNewBinding
import com.alvora.tbapp.features.cards.creditcard.add.AddCreditCardFragment
import norsara.com.core.views.hide

/** Closes the web view when it is shown, otherwise navigates back. */
internal class WebViewCloseListener(
    private val binding: FragmentAddCreditCardNewBinding,
    private val fragment: AddCreditCardFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(binding) {
            when (addCreditCardFragmentWebView.visibility) {
                View.VISIBLE -> {
                    addCreditCardFragmentWebView.loadUrl("")
                    addCreditCardFragmentWebView.hide()
                    // Makes the add-card button usable again and clears its progress state so the
                    // user can retry.
                    addCreditCardFragmentAddCardButton.isClickable = true
                    addCreditCardFragmentAddCardButton.showProgress = false
                }

                else -> {
                    // Nothing happens if the fragment is not attached, because activity is then
                    // null.
                    fragment.activity?.onBackPressed()
                }
            }
        }
    }
}
