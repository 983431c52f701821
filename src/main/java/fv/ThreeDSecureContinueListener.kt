package fv

import android.content.DialogInterface
import com.alvora.tbapp.features.cards.creditcard.add.AddCreditCardFragment

/** The 3-D Secure dialog's "continue": opens the card issuer's page at once, as the countdown does when it runs out. */
internal class ThreeDSecureContinueListener(
    private val fragment: AddCreditCardFragment,
    private val url: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.showWebPage(url, show = true)
    }
}
