/*
 * Parcels a credit-card-linking deep link as source then referrer, and the creator rebuilds it by
 * reading the two strings back in that order.
 */
package com.alvora.tbapp.features.deeplink.models

import android.os.Parcel
import android.os.Parcelable

data class LinkCreditCardDeepLink(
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
    val CREATOR = object : Parcelable.Creator<LinkCreditCardDeepLink> {
      override fun createFromParcel(parcel: Parcel): LinkCreditCardDeepLink {
        // Either field may come back null, and swapping the reads would exchange source and
        // referrer.
        return LinkCreditCardDeepLink(parcel.readString(), parcel.readString())
      }

      override fun newArray(size: Int): Array<LinkCreditCardDeepLink?> {
        return arrayOfNulls(size)
      }
    }
  }
}
