/*
 * Navigation arguments for the mobile payment code screen. fromBundle reads each snake_case bundle
 * key into the matching camelCase property. All three keys are required, so the first one that is
 * missing makes the call fail with an IllegalArgumentException.
 */
package mobilepayment

import android.os.Bundle
import androidx.navigation.NavArgs

data class MobilePaymentCodeFragmentArgs(
        val resId: Int,
        val resName: String,
        val supportPaymentToken: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MobilePaymentCodeFragmentArgs {
            // The class loader is set before any value is read, so reads go through this class's
            // loader.
            bundle.classLoader = MobilePaymentCodeFragmentArgs::class.java.classLoader
            val __res_id : Int
            if (bundle.containsKey("res_id")) {
                __res_id = bundle.getInt("res_id")
            } else {
                throw IllegalArgumentException("Required argument \"res_id\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null still fails, because resName is non-null.
            val __res_name : String?
            if (bundle.containsKey("res_name")) {
                __res_name = bundle.getString("res_name")
                if (__res_name == null) {
                    throw IllegalArgumentException("Argument \"res_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"res_name\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle with res_id=5 and res_name="x" but no support_payment_token
            // throws here.
            val __support_payment_token : Boolean
            if (bundle.containsKey("support_payment_token")) {
                __support_payment_token = bundle.getBoolean("support_payment_token")
            } else {
                throw IllegalArgumentException("Required argument \"support_payment_token\" is missing and does not have an android:defaultValue")
            }
            return MobilePaymentCodeFragmentArgs(__res_id, __res_name, __support_payment_token)

        }
    }

}
