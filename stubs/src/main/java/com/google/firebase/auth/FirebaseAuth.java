// Stand-in for Firebase Authentication, which no registry here serves. Sign-in with Firebase is not
// rebuilt: the one call the app's merged code makes (sending a sign-in link, in
// app.flowstate.SendLinkContinuation) fails. Only the members that merged code names are here.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseAuth {
    public final FirebaseApp a;
    public final Client e = new Client();

    private FirebaseAuth(FirebaseApp app) {
        this.a = app;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return new FirebaseAuth(app);
    }

    /** The auth backend's client. */
    public static final class Client {
        /** Sends the sign-in link [link] of [app]; there is no auth backend here, so it fails. */
        public Task<Void> zza(FirebaseApp app, ActionCodeSettings settings, String link) {
            return Tasks.forException(new UnsupportedOperationException("Firebase Authentication is not available"));
        }
    }
}
