/*
 * Rebuilds a screen's typed arguments from a Bundle. The deeplink flag is optional and becomes
 * false when BundleUtils reports it absent. The address is required and must be non-null, and its
 * class must be Parcelable or Serializable, or fromBundle throws.
 */
package navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.location.models.user.UserAddress
import java.io.Serializable
import navigation.BundleUtils

data class HouseNumberMissingFragmentArgs(
  val address: UserAddress,
  val isFromDeeplink: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HouseNumberMissingFragmentArgs {
      val __address : UserAddress?
      val __isFromDeeplink : Boolean
      if (BundleUtils.hasArgument(bundle, "bundle", HouseNumberMissingFragmentArgs::class.java, "is_from_deeplink")) {
        __isFromDeeplink  = bundle.getBoolean("is_from_deeplink")
      } else {
        __isFromDeeplink = false
      }
      if (bundle.containsKey("address")) {
        android.os.Parcelable::class.java.let {
          // The interface check is on the UserAddress class, not on the stored object; if the
          // stored object is some other type, the cast throws ClassCastException.
          if(it.isAssignableFrom(UserAddress::class.java) || Serializable::class.java.isAssignableFrom(UserAddress::class.java)) {
            __address = bundle.get("address") as UserAddress?
          } else {
            throw UnsupportedOperationException(UserAddress::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
          }
        }
        // A key that is present but holds null is rejected here, while an absent key is rejected
        // in the else branch below.
        if (__address == null) {
          throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
      }
      return HouseNumberMissingFragmentArgs(__address, __isFromDeeplink)
    }
  }
}
