/*
 * Parcels a mobile payments deep link as source then referrer, both nullable, and the creator
 * rebuilds it by reading the two strings back in that same order.
 */
package com.alvora.tbapp.features.deeplink.models

import android.os.Parcel
import android.os.Parcelable

data class MobilePaymentsDeepLink(
  val source: String? = null,
  var referrer: String? = null
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(source)
    dest.writeString(referrer)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MobilePaymentsDeepLink> {
      override fun createFromParcel(parcel: Parcel): MobilePaymentsDeepLink {
        // Reads in write order, so source comes first and referrer second.
        return MobilePaymentsDeepLink(parcel.readString(), parcel.readString())
      }

      override fun newArray(size: Int): Array<MobilePaymentsDeepLink?> {
        return arrayOfNulls(size)
      }
    }
  }
}
