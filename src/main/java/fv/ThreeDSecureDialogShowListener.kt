/*
 * Styles both buttons of the 3-D Secure dialog once it is shown, then starts the countdown on the
 * positive button. It has to run as the show listener because AlertDialog.getButton returns null
 * until the dialog has been shown.
 */
package fv

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.extensions.getCachedColorFromFragment
import app.extensions.getCachedTypefaceFromFragment
import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.creditcard.add.AddCreditCardFragment

internal class ThreeDSecureDialogShowListener(
    private val fragment: AddCreditCardFragment,
    private val dialog: AlertDialog,
    private val url: String
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val boldFont = fragment.getCachedTypefaceFromFragment("takeaway_sans_bold")
        val regularFont = fragment.getCachedTypefaceFromFragment("takeaway_sans_regular")

        val positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
            typeface = boldFont
            setTextColor(fragment.getCachedColorFromFragment(R.color.primary_blue))
            isAllCaps = false
        }
        // The label is read after styling but before the timer starts rewriting it, so each tick
        // appends the count to the original text.
        val originalText = positive.text
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
            typeface = regularFont
            setTextColor(fragment.getCachedColorFromFragment(R.color.primary_blue))
            isAllCaps = false
        }
        ResendCountdownTimer(positive, originalText, dialog, fragment, url).start()
    }
}
