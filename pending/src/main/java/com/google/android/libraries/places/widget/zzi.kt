/*
 * Parcelable holder for a list of PlaceDetailsCompactFragment.Content. equals, hashCode and
 * toString all defer to the list. Elements are stored as enum-name strings, and CREATOR, a zzh,
 * restores them in the same order, duplicates included.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.n_2

class zzi(content: List<PlaceDetailsCompactFragment.Content>) : Parcelable {
  private val zza: List<PlaceDetailsCompactFragment.Content> = content

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is zzi) {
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
    // The 31 is the length of the fixed text around the list. For example, a list printing as []
    // (2 chars) gives capacity 33.
    return StringBuilder(length + 31).append("ParcelableContentList(content=").append(content).append(")")
      .toString()
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The iterator from n_2.c, which is given the list and dest, supplies the elements. Each one
    // is written as its enum name.
    val iterator: Iterator<*> = n_2.c(zza, dest)
    while (iterator.hasNext()) {
      dest.writeString((iterator.next() as PlaceDetailsCompactFragment.Content).name)
    }
  }

  fun zza(): List<PlaceDetailsCompactFragment.Content> = zza

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<zzi> = zzh()
  }
}
