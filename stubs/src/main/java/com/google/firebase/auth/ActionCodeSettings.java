// Stand-in for Firebase Authentication's link settings (see FirebaseAuth.java); the app's merged code
// only passes null for them.
package com.google.firebase.auth;

public class ActionCodeSettings {
}
