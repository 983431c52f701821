// Stand-in for Firebase In-App Messaging, which no registry here serves. Its campaigns come from a
// Firebase service that is not rebuilt: no display is registered, so no message is ever shown. Only the
// members that the app's merged callbacks name are here.
package com.google.firebase.inappmessaging;

import com.google.firebase.components.ComponentContainer;

public class FirebaseInAppMessagingRegistrar {
    public static FirebaseInAppMessaging a(FirebaseInAppMessagingRegistrar registrar, ComponentContainer container) {
        return new FirebaseInAppMessaging();
    }
}
