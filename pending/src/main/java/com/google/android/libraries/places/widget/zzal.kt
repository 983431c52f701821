/*
 * Rebuilds a zzam from a parcel. It reads a count, then that many strings, and turns each string
 * back into a PlaceSearchFragment.Content.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

class zzal : Parcelable.Creator<zzam> {
  override fun createFromParcel(parcel: Parcel): zzam {
    val size: Int = parcel.readInt()
    val content: ArrayList<PlaceSearchFragment.Content> = ArrayList<PlaceSearchFragment.Content>(size)
    var i: Int = 0
    while (true) {
      if (i < size) {
        // A null string fails the !! check, and a string that is not an enum name makes valueOf
        // throw. The parcel must therefore hold the names zzam writes.
        val value: PlaceSearchFragment.Content = PlaceSearchFragment.Content.valueOf(parcel.readString()!!)
        content.add(value)
        i++
        continue
      }
      break
    }
    return zzam(content)
  }

  /**
   * Array slots start null and are filled by the caller.
   */
  override fun newArray(size: Int): Array<zzam?> = arrayOfNulls(size)
}
