/*
 * Navigation directions to the house-number-missing destination, carrying a UserAddress and a
 * deep-link flag. As a data class, two directions are equal when both address and flag are equal.
 * arguments builds a new Bundle on each read, storing the flag under "is_from_deeplink" and the
 * address under "address".
 */
package location.permission

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import java.io.Serializable

data class ActionAddPrivateAddressFragmentToHouseNumberMissingFragment(
    val address: UserAddress,
    val isFromDeeplink: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_addPrivateAddressFragment_to_houseNumberMissingFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putBoolean("is_from_deeplink", isFromDeeplink)
            // Parcelable is tried before Serializable. If UserAddress implements neither, every
            // read of arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(UserAddress::class.java)) {
                bundle.putParcelable("address", address as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserAddress::class.java)) {
                bundle.putSerializable("address", address as Serializable)
            } else {
                throw UnsupportedOperationException(
                    UserAddress::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }
}
