/*
 * Callback whose behaviour is fixed by kind. Kind 0 treats target as the onboarding activity and
 * value as a Boolean, and launches RegistrationNavigationActivity through its loginResultLauncher.
 * Any other kind treats target as a RegisterBaseViewModel and value as a String, and forwards that
 * string as a PhoneChanged event.
 */
package app.onboarding

import android.content.Intent
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import com.alvora.tbapp.features.registration.RegistrationNavigationActivity
import com.alvora.tbapp.features.registration.models.RegistrationSource
import app.registration.viewmodel.RegisterBaseViewModel
import app.registration.state.RegisterEvent

class NavigationActionHandler(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val activityToCall = target as OnBoardingNavigationActivity
                // Kind 0 requires a non-null Boolean value; anything else fails this cast.
                val showGuestButton = value as Boolean
                val intent = Intent(
                    activityToCall,
                    RegistrationNavigationActivity::class.java

                )
                intent.putExtra(
                    "source_intent_key",
                    RegistrationSource.ON_BOARDING.displayName
                )
                intent.putExtra("should_show_guest_button", showGuestButton)
                // Launching through the activity's result launcher delivers the registration
                // result to that launcher's registered callback.
                activityToCall.loginResultLauncher.launch(intent)

            }

            else -> {

                val receiver = target as RegisterBaseViewModel
                val phone = value as String
                receiver.onEvent(RegisterEvent.PhoneChanged(phone))
            }
        }
    }
}
