/*
 * Carries a Google Pay result as four strings: token, card network, card details and method type.
 * It goes out as JSON with capitalized names, omits empty values and ignores unknown input fields.
 * It also passes between components as a hand-written Parcelable.
 */
package com.alvora.tbapp.features.payments.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GooglePayModel(
    @JsonProperty("Token")
    val token: String = "",
    @JsonProperty("CardNetwork")
    val cardNetwork: String = "",
    @JsonProperty("CardDetails")
    val cardDetails: String = "",
    @JsonProperty("MethodType")
    val methodType: String = "",
) : Parcelable {
  override fun describeContents() = 0

  /**
   * Fields are written in constructor order, which createFromParcel relies on when reading them
   * back.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(token)
      writeString(cardNetwork)
      writeString(cardDetails)
      writeString(methodType)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GooglePayModel> = object : Parcelable.Creator<GooglePayModel> {
      override fun createFromParcel(parcel: Parcel): GooglePayModel {
        return with(parcel) {
          // The four reads map positionally to token, cardNetwork, cardDetails and methodType. The
          // !! throws if a read returns null.
          GooglePayModel(
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
          )
        }
      }

      override fun newArray(size: Int): Array<GooglePayModel?> {
        return arrayOfNulls(size)
      }
    }
  }
}
