/*
 * Holds a promotion banner's image address and its click target, read from JSON, where the target
 * comes in under the key linkUrl, and passed between components as a Parcelable.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * contains an image and a click URL which will appear on the order confirmed page
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PromotionBanner(
	@JsonProperty("imageUrl") var imageUrl: String? = "",
	@JsonProperty("linkUrl") var actionUrl: String? = ""
) : Parcelable {

	companion object CREATOR : Parcelable.Creator<PromotionBanner> {

		/**
		 * Both fields are nullable, so a null that was written comes back as null, and the read
		 * order must match writeToParcel, with the image first.
		 */
		override fun createFromParcel(parcel: Parcel) = PromotionBanner(
			parcel.readString(),
			parcel.readString()
		)

		override fun newArray(size: Int) = arrayOfNulls<PromotionBanner>(size)
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(imageUrl);writeString(actionUrl)
	}
}
