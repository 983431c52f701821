/*
 * Describes one date offered for a future order, with the times available on it. Jackson reads it
 * from JSON, and it moves between Android components as a Parcelable. writeToParcel and CREATOR
 * must handle fields in the same order, and each time is delegated to AvailableFutureOrderTime's
 * own parcel code.
 */
package com.alvora.tbapp.features.orderoptions.models

import org.joda.time.LocalDate
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AvailableFutureOrderDate(
  @JsonProperty("FutureDate")
  var dateKey: String = "",
  @JsonProperty("FormattedFutureDate")
  var formattedDateValue: String = "",
  @JsonProperty("Times")
  var times: List<AvailableFutureOrderTime> = emptyList()
) : Parcelable {

  /** Parcelable implementation */
  override fun describeContents(): Int = 0

  /**
   * This field order is the contract with createFromParcel, so adding or reordering a field means
   * changing both.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(dateKey)
    dest.writeString(formattedDateValue)
    // list size first, then each time written in place
    dest.writeInt(times.size)
    for (time in times) {
      time.writeToParcel(dest, flags)
    }
  }

  companion object {
    /**
     * Joda-Time pattern with a two-digit day and month and a four-digit year, used to build today.
     */
    const val FUTURE_DATE_FORMAT = "dd/MM/yyyy"

    // computed once, when the class is loaded
    internal val today: String = LocalDate.now().toString(FUTURE_DATE_FORMAT)

    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<AvailableFutureOrderDate> {
      override fun createFromParcel(parcel: Parcel): AvailableFutureOrderDate {
        // The non-null assertions hold because writeToParcel writes only these non-null String
        // fields; a parcel holding null here would throw.
        val dateKey = parcel.readString()!!
        val formattedDateValue = parcel.readString()!!
        // A size of 0 yields an empty list, and each repeat pass consumes the two strings that one
        // time wrote.
        val size = parcel.readInt()
        return AvailableFutureOrderDate(
          dateKey,
          formattedDateValue,
          ArrayList<AvailableFutureOrderTime>(size).apply {
            repeat(size) {
              add(AvailableFutureOrderTime.CREATOR.createFromParcel(parcel))
            }
          }
        )
      }

      override fun newArray(size: Int): Array<AvailableFutureOrderDate?> =
        arrayOfNulls(size)
    }
  }
}
