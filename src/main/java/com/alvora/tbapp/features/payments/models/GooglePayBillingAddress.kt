/*
 * Holds a billing address as six strings that Jackson maps to capitalized JSON names. Unknown
 * properties are ignored on input, and empty strings are left out on output. Parcelable is written
 * by hand, so writeToParcel and CREATOR must handle the same six fields in the same order. A
 * missing JSON field and an empty one both end up as "".
 */
package com.alvora.tbapp.features.payments.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GooglePayBillingAddress(
    @JsonProperty("Name")
    val name: String = "",
    @JsonProperty("Address1")
    val address1: String = "",
    @JsonProperty("Address2")
    val address2: String = "",
    @JsonProperty("City")
    val city: String = "",
    @JsonProperty("PostalCode")
    val postalCode: String = "",
    @JsonProperty("CountryCode")
    val countryCode: String = "",
) : Parcelable {
  override fun describeContents() = 0

  /**
   * The write order here fixes the positional read order in createFromParcel. Adding a field means
   * updating both places.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(name)
      writeString(address1)
      writeString(address2)
      writeString(city)
      writeString(postalCode)
      writeString(countryCode)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GooglePayBillingAddress> = object : Parcelable.Creator<GooglePayBillingAddress> {
      override fun createFromParcel(parcel: Parcel): GooglePayBillingAddress {
        return with(parcel) {
          // Arguments are positional, so each readString() fills the parameter at the matching
          // write position. The !! throws if a null string was read.
          GooglePayBillingAddress(
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
          )
        }
      }

      // Parcelable uses this to size arrays of nulls when unparcelling arrays of this type.
      override fun newArray(size: Int): Array<GooglePayBillingAddress?> {
        return arrayOfNulls(size)
      }
    }
  }
}
