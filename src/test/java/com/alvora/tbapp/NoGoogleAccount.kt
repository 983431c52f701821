package com.alvora.tbapp

import android.content.Context
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/**
 * The device's credential service (Android 14's CredentialManager, which Google sign-in asks through androidx.credentials):
 * Robolectric has none, so a request would never be answered. A device without a Google account answers "no credential".
 */
@Implements(android.credentials.CredentialManager::class, minSdk = 34)
class NoGoogleAccount {
    @Implementation
    protected fun getCredential(context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?,
        executor: Executor, callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>) {
        executor.execute { callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No Google account on this device")) }
    }
}
