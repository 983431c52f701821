// Stand-in for the Intercom chat SDK (see Intercom.kt): the result of a login.
package io.intercom.android.sdk

interface IntercomStatusCallback {
    fun onSuccess()

    fun onFailure(intercomError: IntercomError)
}
