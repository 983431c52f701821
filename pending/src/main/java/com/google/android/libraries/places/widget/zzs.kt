/*
 * Parcelable holder for a list of PlaceDetailsFragment.Content. equals, hashCode and toString all
 * come from that list. writeToParcel stores each element's enum name, and CREATOR, a zzr, reads
 * them back in the same order, duplicates included.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.n_2

class zzs(content: List<PlaceDetailsFragment.Content>) : Parcelable {
  private val zza: List<PlaceDetailsFragment.Content> = content

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is zzs) {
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
    // The 31 covers the fixed prefix and the closing parenthesis. For example, a list printing as
    // [A, B] (6 chars) gives capacity 37.
    return StringBuilder(length + 31).append("ParcelableContentList(content=").append(content).append(")")
      .toString()
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Elements come from the iterator returned by n_2.c, which is also given dest. Only their enum
    // names are written.
    val iterator: Iterator<*> = n_2.c(zza, dest)
    while (iterator.hasNext()) {
      dest.writeString((iterator.next() as PlaceDetailsFragment.Content).name)
    }
  }

  fun zza(): List<PlaceDetailsFragment.Content> = zza

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<zzs> = zzr()
  }
}
