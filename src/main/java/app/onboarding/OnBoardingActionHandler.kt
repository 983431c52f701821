/*
 * No-argument callback that branches on kind. Kind 0 records a support click on the onboarding
 * activity's tracker and then presents the Intercom messenger. Any other kind navigates a
 * CreditCardFragment to the add-card destination and tags the credit-cards list as the source.
 */
package app.onboarding

import com.alvora.tbapp.features.cards.creditcard.CreditCardFragment
import com.alvora.tbapp.features.cards.creditcard.models.AddCreditCardSource
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import creditcard.CreditCardManagmentToAddCardAction
import app.extensions.navigateWithDirectionsSafely
import io.intercom.android.sdk.Intercom

class OnBoardingActionHandler(
    private val target: Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activityToCall = target as OnBoardingNavigationActivity
                // Tracking runs before present, so the click is recorded even if presenting the
                // messenger throws.
                activityToCall.supportTracker.value.onSupportClicked()
                Intercom.client().present()
            }

            else -> {
                val fragmentToCall =
                    target as CreditCardFragment
                val sourceName = AddCreditCardSource.CREDIT_CARDS.sourceName
                val action =
                    CreditCardManagmentToAddCardAction(sourceName)
                navigateWithDirectionsSafely(action, fragmentToCall)
            }
        }
    }
}
