package callbackcodes

import com.facebook.internal.CallbackManagerImpl

/**
 * The activity request code of a Facebook SDK callback kind. The receiver is the kind as the minified code holds it, an
 * unboxed CallbackManagerImpl.RequestCodeOffset (its ordinal + 1): 1 is Login.
 */
fun Int.requestCode(): Int = CallbackManagerImpl.RequestCodeOffset.values()[this - 1].toRequestCode()
