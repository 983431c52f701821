// Stand-in for the Intercom chat SDK (see Intercom.kt): why a call failed.
package io.intercom.android.sdk

data class IntercomError(val errorCode: Int, val errorMessage: String)
