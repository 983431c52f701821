/*
 * Holds three navigation arguments and rebuilds them from a Bundle through fromBundle, which reads
 * "source", "session_id" and "user_token" in that order. A missing key throws
 * IllegalArgumentException, and only source may hold null.
 */
package app.password

import android.os.Bundle
import androidx.navigation.NavArgs

data class UpdatePasswordFragmentArgs(
    val source: String?,
    val sessionId: String,
    val userToken: String
) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdatePasswordFragmentArgs {
            bundle.classLoader = UpdatePasswordFragmentArgs::class.java.classLoader
            val __source : String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val __session_id : String
            if (bundle.containsKey("session_id")) {
                // getString returns null for a stored null or a non-String value, and either case
                // is rejected here.
                __session_id = bundle.getString("session_id") ?: throw IllegalArgumentException("Argument \"session_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"session_id\" is missing and does not have an android:defaultValue")
            }
            val __user_token : String
            if (bundle.containsKey("user_token")) {
                __user_token = bundle.getString("user_token") ?: throw IllegalArgumentException("Argument \"user_token\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"user_token\" is missing and does not have an android:defaultValue")
            }
            return UpdatePasswordFragmentArgs(__source, __session_id, __user_token)
        }
    }
}
