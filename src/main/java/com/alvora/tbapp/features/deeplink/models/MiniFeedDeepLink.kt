/*
 * Parcels a mini-feed deep link as three strings, then the feed-list flag as an int, then the
 * optional restaurant attribute as a nested Parcelable. The creator reads these five values back
 * in exactly that order.
 */
package com.alvora.tbapp.features.deeplink.models

import android.os.Parcel
import android.os.Parcelable
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantAttribute

data class MiniFeedDeepLink(
  val collectionName: String,
  val source: String? = null,
  var referrer: String? = null,
  var isFeedListAvailable: Boolean = false,
  var restaurantAttribute: RestaurantAttribute? = null
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(collectionName)
    dest.writeString(source)
    dest.writeString(referrer)
    // Stores true as 1 and false as 0; the creator treats any non-zero int as true.
    dest.writeInt(if (isFeedListAvailable) 1 else 0)
    dest.writeParcelable(restaurantAttribute, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MiniFeedDeepLink> {
      override fun createFromParcel(parcel: Parcel): MiniFeedDeepLink {
        return MiniFeedDeepLink(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readParcelable(MiniFeedDeepLink::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<MiniFeedDeepLink?> {
        return arrayOfNulls(size)
      }
    }
  }
}
