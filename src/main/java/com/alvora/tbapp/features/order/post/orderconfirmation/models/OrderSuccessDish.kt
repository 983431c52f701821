/*
 * Describes one dish of a placed order, filled from JSON by Jackson and passed between Android
 * components as a Parcelable. Unknown JSON keys are ignored, missing keys fall back to the
 * constructor defaults, and empty values are left out when the object is written as JSON. A Parcel
 * stores values by position only, so writeToParcel and createFromParcel must list all twelve
 * fields in the same order.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * contains the details of a dish in the order
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class OrderSuccessDish(
	@JsonProperty("dishId") var dishId: Int = -1,
	@JsonProperty("dishCategoryId") var dishCategoryId: Int = -1,
	@JsonProperty("dishName") var dishName: String = "",
	@JsonProperty("dishCategory") var dishCategory: String = "",
	@JsonProperty("quantity") var quantity: Int = 0,
	@JsonProperty("subsPrice") var subsPrice: Double = 0.0,
	@JsonProperty("dishPrice") var dishPrice: Double = 0.0,
	@JsonProperty("ageRestricted") var isAgeRestricted: Boolean = false,
	@JsonProperty("description") var description: String = "",
	@JsonProperty("remarks") var remarks: String = "",
	@JsonProperty("assignedUserName") var assignedUserName: String = "",
	@JsonProperty("subs") var subsNames: List<String> = emptyList()
) : Parcelable {

	companion object CREATOR : Parcelable.Creator<OrderSuccessDish> {

		/**
		 * Reads the values in exactly the order writeToParcel writes them, and the !! assertions
		 * throw if a string or the list comes back null.
		 */
		override fun createFromParcel(parcel: Parcel) = OrderSuccessDish(
			parcel.readInt(),
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readInt(),
			parcel.readDouble(),
			parcel.readDouble(),
			parcel.readInt() != 0,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.createStringArrayList()!!
		)

		override fun newArray(size: Int) = arrayOfNulls<OrderSuccessDish>(size)
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// The Boolean is written as an int, 1 for true and 0 for false, and createFromParcel turns
		// it back into a Boolean with != 0.
		writeInt(dishId);writeInt(dishCategoryId);writeString(dishName);writeString(dishCategory);writeInt(quantity);writeDouble(
			subsPrice
		);writeDouble(dishPrice);writeInt(if (isAgeRestricted) 1 else 0);writeString(description);writeString(remarks);writeString(
			assignedUserName
		);writeStringList(subsNames)
	}
}
