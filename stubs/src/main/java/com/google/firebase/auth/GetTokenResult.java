// Stand-in for Firebase Authentication's ID token result (see FirebaseAuth.java): only the member the app's
// merged code names, the token that app.flowstate.SendLinkContinuation hands to the auth backend.
package com.google.firebase.auth;

public class GetTokenResult {
    private String token;

    public String getToken() {
        return token;
    }
}
