/*
 * Takes a non-empty string from the finished task's result and passes it, with null
 * ActionCodeSettings, to the FirebaseAuth obtained for the held user.
 */
package app.flowstate

import android.os.Parcelable
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import java.util.HashSet
import mi.m_2

/**
 * Continuation that hands the token of the finished task to the [FirebaseAuth] of the held [FirebaseUser].
 */
class SendLinkContinuation : Continuation<Any?, Any?> {
    val user: Any

    constructor(parcelable: Parcelable) {
        this.user = parcelable
    }

    constructor() {
        this.user = HashSet<Any>()
    }

    override fun then(task: Task<Any?>): Any? {
        val result = task.result as m_2
        val firebaseAuth = FirebaseAuth.getInstance((user as FirebaseUser).zza())
        // checkNotNull and checkNotEmpty throw on a null or empty link, so only a real string
        // reaches the call.
        val link = Preconditions.checkNotNull(result.a)
        Preconditions.checkNotEmpty(link)
        // The cast gives the null argument the ActionCodeSettings type.
        return firebaseAuth.e.zza(firebaseAuth.a, null as ActionCodeSettings?, link)
    }
}
