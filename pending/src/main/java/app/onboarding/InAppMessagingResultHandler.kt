/*
 * Serves two callers through one owner reference. As an activity result callback it reacts to one
 * specific result code, and as a Firebase component factory it delegates creation to
 * FirebaseInAppMessagingRegistrar.a. The owner must be the type that each path casts it to, or
 * that path throws ClassCastException.
 */
package app.onboarding

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import kotlinx.coroutines.launch

class InAppMessagingResultHandler(val owner: Any) : ActivityResultCallback<ActivityResult>, ComponentFactory<Any> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = owner as OnBoardingNavigationActivity
        if (result.resultCode == 100003) {
            // ResultAction runs in the activity's lifecycleScope, so it is cancelled if the
            // activity is destroyed first. Every other result code is ignored.
            activity.lifecycleScope.launch(block = OnBoardingNavigationActivity.ResultAction(activity))
        }
    }

    override fun create(container: ComponentContainer): Any {
        return FirebaseInAppMessagingRegistrar.a(owner as FirebaseInAppMessagingRegistrar, container)
    }
}
