/*
 * Joins two callbacks on one owner: an activity result callback that records whether the result
 * was OK, and an RxJava consumer that shows a triggered in-app message. Each path casts owner to
 * its own type, so a handler used on the wrong path throws ClassCastException.
 */
package app.onboarding

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import io.reactivex.functions.Consumer

class ResultAndConsumerHandler(val owner: Any) : ActivityResultCallback<ActivityResult>, Consumer<TriggeredInAppMessage> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = owner as OnBoardingNavigationActivity
        // RESULT_OK is -1, so lastResultOk becomes true only for an OK result. A cancel (0) or any
        // custom code sets it to false.
        activity.lastResultOk.value = result.resultCode == -1
    }

    override fun accept(message: TriggeredInAppMessage) {
        val messaging = owner as FirebaseInAppMessaging
        val display = messaging.fiamDisplay
        // If no display is registered, the triggered message is dropped without an error.
        // Otherwise the display gets the message with callbacks built from the factory's fields,
        // the message itself and its triggering event.
        if (display != null) {
            val inAppMessage = message.inAppMessage
            val factory = messaging.displayCallbacksFactory
            val triggeringEvent = message.triggeringEvent
            display.displayMessage(
                inAppMessage,
                DisplayCallbacksImpl(factory.a, factory.b, factory.c, factory.d, factory.e, factory.f, factory.g, inAppMessage, triggeringEvent)
            )
        }
    }
}
