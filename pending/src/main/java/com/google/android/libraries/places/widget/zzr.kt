/*
 * Rebuilds a zzs from a parcel. It reads a count, then that many strings, and converts each one
 * back into a PlaceDetailsFragment.Content by name.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

class zzr : Parcelable.Creator<zzs> {
  override fun createFromParcel(parcel: Parcel): zzs {
    val size: Int = parcel.readInt()
    val content: ArrayList<PlaceDetailsFragment.Content> = ArrayList<PlaceDetailsFragment.Content>(size)
    var i: Int = 0
    while (true) {
      if (i < size) {
        // A null string fails !!, and an unknown name makes valueOf throw. The parcel must hold
        // exactly the names zzs writes.
        val value: PlaceDetailsFragment.Content = PlaceDetailsFragment.Content.valueOf(parcel.readString()!!)
        content.add(value)
        i++
        continue
      }
      break
    }
    return zzs(content)
  }

  override fun newArray(size: Int): Array<zzs?> = arrayOfNulls(size)
}
