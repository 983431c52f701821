// Stand-in for Firebase In-App Messaging, which no registry here serves. Its campaigns come from a
// Firebase service that is not rebuilt: no display is registered, so no message is ever shown. Only the
// members that the app's merged callbacks name are here.
package com.google.firebase.inappmessaging.internal;

public class DisplayCallbacksFactory {
    public Object a, b, c, d, e, f, g;
}
