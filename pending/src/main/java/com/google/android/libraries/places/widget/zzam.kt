/*
 * Parcelable holder for a list of PlaceSearchFragment.Content. Equality, hash and text form all
 * come from that list. writeToParcel stores each element's enum name, and CREATOR, a zzal, reads
 * the names back in the same order. The round trip therefore keeps order and duplicates.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.n_2

class zzam(content: List<PlaceSearchFragment.Content>) : Parcelable {
  private val zza: List<PlaceSearchFragment.Content> = content

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is zzam) {
      return false
    }
    if (zza != other.zza) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = zza.hashCode()

  override fun toString(): String {
    val content = zza
    val length = content.toString().length
    // The extra 31 matches the fixed text around the list. For example, a list printing as [A] (3
    // chars) gives capacity 34.
    return StringBuilder(length + 31).append("ParcelableContentList(content=").append(content).append(")")
      .toString()
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Elements come from the iterator returned by n_2.c, which is also given dest. Only enum names
    // are written, so reading back depends on those names being unchanged.
    val iterator: Iterator<*> = n_2.c(zza, dest)
    while (iterator.hasNext()) {
      dest.writeString((iterator.next() as PlaceSearchFragment.Content).name)
    }
  }

  fun zza(): List<PlaceSearchFragment.Content> = zza

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<zzam> = zzal()
  }
}
