/*
 * Holds the restaurant screen's navigation arguments and rebuilds them from a Bundle in
 * fromBundle. Each field reads its own key. Only selected_route is required; the rest fall back to
 * false, -1, null or "Restaurant" when their key is absent. Before address and deeplink are read,
 * reflection checks that their declared types are Parcelable or Serializable.
 */
package app.groceries.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.deeplink.models.RestaurantDeepLink
import com.alvora.tbapp.features.location.models.user.UserAddress
import java.io.Serializable

data class RestaurantFragmentComposeArgs(
    val selectedRoute: Int,
    val address: UserAddress?,
    val restaurantDeepLink: Boolean,
    val getRestaurantProfile: Boolean,
    val restaurantId: Int,
    val dishId: Int,
    val groupPagePosition: Int,
    val reorder: Boolean,
    val reorderError: String?,
    val showPermitCode: Boolean,
    val deeplink: RestaurantDeepLink?,
    val businessType: String,
    val cardImageUrl: String?,
    val isKosher: Boolean,
    val orderTypeViewTag: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestaurantFragmentComposeArgs {
            // The class loader is set before any read so that custom Parcelable values such as
            // address and deeplink can be resolved.
            bundle.setClassLoader(RestaurantFragmentComposeArgs::class.java.classLoader)
            val address: UserAddress?;
            // A missing key gives null, and a present key holding null also passes through the
            // nullable cast.
            if (!bundle.containsKey("address")) {
                address = null;
            } else {
                // This inspects the declared class, not the stored value, and throws only when
                // UserAddress implements neither interface.
                if (!Parcelable::class.java.isAssignableFrom(UserAddress::class.java) && !Serializable::class.java.isAssignableFrom(
                        UserAddress::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        UserAddress::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
                // A stored value of another type makes this cast throw ClassCastException.
                address = bundle.get("address") as UserAddress?;
            }
            // Example: a bundle holding only selected_route=3 yields -1 for restaurantId, dishId
            // and groupPagePosition, false for every boolean, "Restaurant" for businessType and
            // null for every nullable field. Without selected_route, IllegalArgumentException is
            // thrown. A business_type key that is present but holds null also throws, unlike an
            // absent one.
            return RestaurantFragmentComposeArgs(
                selectedRoute = if (bundle.containsKey("selected_route")) bundle.getInt("selected_route") else (throw IllegalArgumentException(
                    "Required argument \"selected_route\" is missing and does not have an android:defaultValue"
                )),
                address = address,
                restaurantDeepLink = if (bundle.containsKey("restaurant_deep_link")) bundle.getBoolean("restaurant_deep_link") else false,
                getRestaurantProfile = if (bundle.containsKey("get_restaurant_profile")) bundle.getBoolean("get_restaurant_profile") else false,
                restaurantId = if (bundle.containsKey("restaurant_id")) bundle.getInt("restaurant_id") else -1,
                dishId = if (bundle.containsKey("dish_id")) bundle.getInt("dish_id") else -1,
                groupPagePosition = if (bundle.containsKey("group_page_position")) bundle.getInt("group_page_position") else -1,
                reorder = if (bundle.containsKey("reorder")) bundle.getBoolean("reorder") else false,
                reorderError = if (bundle.containsKey("reorder_error")) bundle.getString("reorder_error") else null,
                showPermitCode = if (bundle.containsKey("show_permit_code")) bundle.getBoolean("show_permit_code") else false,
                deeplink = if (bundle.containsKey("deeplink")) (if (!Parcelable::class.java.isAssignableFrom(
                        RestaurantDeepLink::class.java
                    ) && !Serializable::class.java.isAssignableFrom(RestaurantDeepLink::class.java)
                ) (throw UnsupportedOperationException(
                    RestaurantDeepLink::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )) else bundle.get("deeplink") as RestaurantDeepLink?) else null,
                businessType = if (bundle.containsKey("business_type")) (if (bundle.getString("business_type") != null) bundle.getString(
                    "business_type"
                )!! else (throw IllegalArgumentException("Argument \"business_type\" is marked as non-null but was passed a null value."))) else "Restaurant",
                cardImageUrl = if (bundle.containsKey("card_image_url")) bundle.getString("card_image_url") else null,
                isKosher = if (bundle.containsKey("is_kosher")) bundle.getBoolean("is_kosher") else false,
                orderTypeViewTag = if (bundle.containsKey("order_type_view_tag")) bundle.getString("order_type_view_tag") else null
            )
        }

    }
}
