/*
 * Runs for 5000 ms with a tick every 1000 ms. Nothing happens until the caller calls start().
 */
package fv

import android.os.CountDownTimer
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.alvora.tbapp.features.cards.creditcard.add.AddCreditCardFragment

/** Shows the remaining seconds on the button and opens the page once time is up. */
internal class ResendCountdownTimer(
    private val button: Button,
    private val originalText: CharSequence,
    private val dialog: AlertDialog,
    private val fragment: AddCreditCardFragment,
    private val url: String
) : CountDownTimer(5000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Clamped to at least 1 so the label never shows 0. For example, 900 ms left shows 1, and
        // 4999 ms shows 4.
        val time = maxOf(1, millisUntilFinished / 1000)
        button.text = "$originalText ($time)"
    }

    override fun onFinish() {
        // If the dialog is no longer showing, nothing happens, so a dialog closed before time runs
        // out does not open the page.
        if (dialog.isShowing) {
            dialog.dismiss()
            fragment.showWebPage(url, show = true)
        }
    }
}
