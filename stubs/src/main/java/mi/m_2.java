// Stand-in for a class of Firebase Authentication (see com/google/firebase/auth/FirebaseAuth.java), named
// by its minified name: the result of the task app.flowstate.SendLinkContinuation continues, [a] being
// the sign-in link.
package mi;

public class m_2 {
    public String a;
}
