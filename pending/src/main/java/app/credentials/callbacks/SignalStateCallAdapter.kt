/*
 * Adds no members of its own: it binds c_2's five type parameters to l0_2, the credential-state
 * request and response types, m0_2 and f_2.
 */
package app.credentials.callbacks

import com.google.android.gms.identitycredentials.SignalCredentialStateRequest
import com.google.android.gms.identitycredentials.SignalCredentialStateResponse
import j5.l0_2
import j5.m0_2
import m5.f_2
import q5.c_2

class SignalStateCallAdapter :
    c_2<l0_2, SignalCredentialStateRequest, SignalCredentialStateResponse, m0_2, f_2>()
