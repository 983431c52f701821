/*
 * Holds four marketing campaign fields and parcels them as strings in declaration order (source,
 * medium, campaign, content), which the creator reads back in the same order.
 */
package com.alvora.tbapp.features.deeplink.models

import android.os.Parcel
import android.os.Parcelable

data class MarketingCampaignDataDeepLink(
  val source: String? = "",
  val medium: String? = "",
  val campaign: String? = "",
  val content: String? = ""
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(source)
    dest.writeString(medium)
    dest.writeString(campaign)
    dest.writeString(content)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MarketingCampaignDataDeepLink> {
      override fun createFromParcel(parcel: Parcel): MarketingCampaignDataDeepLink {
        // The constructor defaults don't apply here, because each argument is passed explicitly,
        // so a field written as null is rebuilt as null.
        return MarketingCampaignDataDeepLink(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<MarketingCampaignDataDeepLink?> {
        return arrayOfNulls(size)
      }
    }
  }
}
