/*
 * Holds one active order as read from JSON and passes it between Android components through a
 * Parcel. Jackson fills it from the capitalized keys and ignores unknown ones. Timestamps stay as
 * strings until the millis getters pull out their digits and createDisplayDate formats the result.
 * writeToParcel and ParcelCreator must keep the same field order and types.
 */
package com.alvora.tbapp.features.billing.models

import android.os.Parcel
import android.os.Parcelable
import norsara.com.annotations.annotations.GencyclerModel
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import datetime.DeliveryDateTime
import kotlin.jvm.JvmField

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UserActiveOrder(
	@JsonProperty("UserId")
	val userId: Int = -1,
	@JsonProperty("OrderId")
	val orderId: Int = -1,
	@JsonProperty("ResId")
	val restaurantId: Int = -1,
	@JsonProperty("ResName")
	val restaurantName: String = "",
	@JsonProperty("OrderPrice")
	val orderPrice: Int = -1,
	@JsonProperty("DeliveryMethod")
	val deliveryMethod: String = "",
	@JsonProperty("OrderTime")
	val orderTime: String = "",
	@JsonProperty("OrderStatus")
	val orderStatus: String = "",
	@JsonProperty("IsPoolOrder")
	val isPoolOrder: Boolean = false,
	@JsonProperty("CancellationEnable")
	val isCancellationEnabled: Boolean = false,
	@JsonProperty("OrderArrivalTime")
	val orderArrivalTime: String = "",
	@JsonProperty("OrderFutureTime")
	val orderFutureTime: String = ""
) : Parcelable, GencyclerModel {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UserActiveOrder> = ParcelCreator()
	}

	/**
	 * Strips every non-digit and parses the rest, so "/Date(1234)/" gives 1234. Any other digits
	 * in the string are joined on, and an empty or digit-free value gives -1.
	 */
	val orderTimeMillis: Long
		get() {
			return orderTime.replace("\\D+".toRegex(), "").toLongOrNull() ?: -1L
		}

	/**
	 * Same digit-stripping parse as orderTimeMillis, applied to orderFutureTime.
	 */
	val orderFutureTimeMillis: Long
		get() = orderFutureTime.replace("\\D+".toRegex(), "").toLongOrNull() ?: -1L

	/**
	 * Formats a millis value, such as one from the getters above, as day.month.year - hour:minute.
	 * A -1 from a failed parse is not checked here.
	 */
	fun createDisplayDate(timeMillis: Long): String {

		return DeliveryDateTime(timeMillis).toString("dd.MM.yyyy - HH:mm")

	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Write order must match the positional reads in ParcelCreator exactly. Booleans go out as 1
	 * or 0 because they are read back with != 0.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeInt(userId)
			writeInt(orderId)
			writeInt(restaurantId)
			writeString(restaurantName)
			writeInt(orderPrice)
			writeString(deliveryMethod)
			writeString(orderTime)
			writeString(orderStatus)
			writeInt(if (isPoolOrder) 1 else 0)
			writeInt(if (isCancellationEnabled) 1 else 0)
			writeString(orderArrivalTime)
			writeString(orderFutureTime)
		}
	}


	class ParcelCreator : Parcelable.Creator<UserActiveOrder> {
		/**
		 * Reads the fields in the order writeToParcel wrote them. The !! throws if a string slot
		 * holds null, which cannot come from writeToParcel because every string property is
		 * non-null.
		 */
		override fun createFromParcel(parcel: Parcel) = UserActiveOrder(
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			(parcel.readInt() != 0),
			(parcel.readInt() != 0),
			parcel.readString()!!,
			parcel.readString()!!
		)

		/**
		 * Array factory required by Parcelable, and its slots start out null.
		 */
		override fun newArray(i: Int): Array<UserActiveOrder?> = arrayOfNulls(i)
	}

}
