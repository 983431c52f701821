package fv

import android.content.DialogInterface
import com.alvora.tbapp.features.cards.creditcard.add.AddCreditCardFragment

/** The 3-D Secure dialog's "cancel": the card is not added, and the add button can be pressed again (as closing the web page does). */
internal class ThreeDSecureCancelListener(
    private val fragment: AddCreditCardFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.binding2.addCreditCardFragmentAddCardButton.isClickable = true
        fragment.binding2.addCreditCardFragmentAddCardButton.showProgress = false
    }
}
