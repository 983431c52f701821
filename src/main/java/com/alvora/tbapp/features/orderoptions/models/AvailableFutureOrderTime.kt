/*
 * One selectable time slot within a future order date, read from JSON and parcelled as two
 * strings, key first and then value.
 */
package com.alvora.tbapp.features.orderoptions.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/** See reference in [AvailableFutureOrderDate.times] */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AvailableFutureOrderTime(
  @JsonProperty("TimeKey")
  var timeKey: String = "",
  @JsonProperty("TimeValue")
  var timeValue: String = ""
) : Parcelable {

  /** Parcelable implementation */
  override fun describeContents(): Int = 0

  /**
   * AvailableFutureOrderDate parcels its times inline and relies on this exact two-string layout,
   * so any new field must also be read in createFromParcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(timeKey)
    dest.writeString(timeValue)
  }

  companion object {
    const val FUTURE_TIME_FORMAT = "HH:mm"
    const val ASAP = "ASAP"
    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<AvailableFutureOrderTime> {
      // Arguments bind by position, so the first string read becomes timeKey; the assertions match
      // writeToParcel never writing null.
      override fun createFromParcel(parcel: Parcel) = AvailableFutureOrderTime(parcel.readString()!!, parcel.readString()!!)
      override fun newArray(size: Int): Array<AvailableFutureOrderTime?> = arrayOfNulls(size)
    }
  }
}
