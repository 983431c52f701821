/*
 * Rebuilds a zzi from a parcel. It reads a count, then that many strings, and maps each string to
 * a PlaceDetailsCompactFragment.Content by name.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

class zzh : Parcelable.Creator<zzi> {
  override fun createFromParcel(parcel: Parcel): zzi {
    val size: Int = parcel.readInt()
    val content: ArrayList<PlaceDetailsCompactFragment.Content> = ArrayList<PlaceDetailsCompactFragment.Content>(size)
    var i: Int = 0
    while (true) {
      if (i < size) {
        // A null string fails !!, and a name not in the enum makes valueOf throw. The data must
        // come from zzi's writer.
        val value: PlaceDetailsCompactFragment.Content = PlaceDetailsCompactFragment.Content.valueOf(parcel.readString()!!)
        content.add(value)
        i++
        continue
      }
      break
    }
    return zzi(content)
  }

  override fun newArray(size: Int): Array<zzi?> = arrayOfNulls(size)
}
