// Stand-in for Firebase In-App Messaging, which no registry here serves. Its campaigns come from a
// Firebase service that is not rebuilt: no display is registered, so no message is ever shown. Only the
// members that the app's merged callbacks name are here.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

public class DisplayCallbacksImpl implements FirebaseInAppMessagingDisplayCallbacks {
    public DisplayCallbacksImpl(Object a, Object b, Object c, Object d, Object e, Object f, Object g,
            InAppMessage message, String triggeringEvent) {
    }
}
