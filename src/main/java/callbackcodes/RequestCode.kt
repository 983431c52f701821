package callbackcodes

import com.facebook.FacebookSdk

/** The activity request code for this offset, counted from the SDK's callback request-code base. */
fun Int.requestCode(): Int = FacebookSdk.getCallbackRequestCodeOffset() + this
