// Stand-in for Firebase Authentication's user (see FirebaseAuth.java): only the member the app's merged
// code names, the Firebase app the user belongs to.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

public abstract class FirebaseUser {
    public abstract FirebaseApp zza();
}
