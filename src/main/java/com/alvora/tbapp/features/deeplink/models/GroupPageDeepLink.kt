/*
 * Parcels a group page deep link as three strings (group id, source, referrer), and the creator
 * rebuilds it by reading them back in that same order.
 */
package com.alvora.tbapp.features.deeplink.models

import android.os.Parcel
import android.os.Parcelable

data class GroupPageDeepLink(
  val groupId: String,
  val source: String? = null,
  var referrer: String? = null
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(groupId)
    dest.writeString(source)
    dest.writeString(referrer)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GroupPageDeepLink> {
      override fun createFromParcel(parcel: Parcel): GroupPageDeepLink {
        // The non-null assertion throws a NullPointerException if the first string read back is
        // null, since groupId cannot hold null.
        return GroupPageDeepLink(parcel.readString()!!, parcel.readString(), parcel.readString())
      }

      override fun newArray(size: Int): Array<GroupPageDeepLink?> {
        return arrayOfNulls(size)
      }
    }
  }
}
