/*
 * Holds one restaurant's data, parsed from JSON by Jackson and passed between Android components
 * as a Parcelable. Jackson fills each field by its JSON key and ignores unknown keys. Any missing
 * key keeps its Kotlin default, such as -1 for id or an empty list. writeToParcel writes the
 * fields in constructor order, and CREATOR.createFromParcel reads them back in that same order, so
 * the two must always change together. Booleans travel as 1/0 ints, lists and the map are preceded
 * by their size, and each nullable nested object is preceded by a 0/1 presence flag.
 */
package com.alvora.tbapp.features.restaurants.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.restaurants.models.restaurant.DiscountInfo

/**
 * Because unknown keys are ignored, extra fields in a response do not break parsing. NON_EMPTY
 * means that when this object is written back to JSON, null values and empty strings, lists and
 * maps are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RestaurantResponse(
    @field:JsonProperty("cuisineTypes") val cuisineTypes: Map<String, String> = emptyMap(),
    @field:JsonProperty("isVoucherEnabled") val isVoucherEnabled: Boolean = false,
    @field:JsonProperty("pickupOpenTimes") val pickupOpenTimes: List<OpenTimesItem> = listOf(),
    @field:JsonProperty("isScoober") val isScoober: Boolean = false,
    @field:JsonProperty("isDeliveryEnabled") val isDeliveryEnabled: Boolean = false,
    @field:JsonProperty("poolOrder") val poolOrder: PoolOrder? = null,
    @field:JsonProperty("cityName") val cityName: String = "",
    @field:JsonProperty("showPackingOption") val showPackingOption: Boolean = false,
    @field:JsonProperty("isGlutenFree") val isGlutenFree: Boolean = false,
    @field:JsonProperty("rank") val rank: Rank? = null,
    @field:JsonProperty("id") val id: Int = -1,
    @field:JsonProperty("isEnvironmentFriendly") val isEnvironmentFriendly: Boolean = false,
    @field:JsonProperty("profileImages") val profileImageUrl: List<ProfileImage> = listOf(),
    @field:JsonProperty("announcement") val announcement: String = "",
    @field:JsonProperty("orderRemarks") val orderRemarks: OrderRemarks? = null,
    @field:JsonProperty("deliveryRules") val deliveryRules: List<DeliveryRulesItem> = listOf(),
    @field:JsonProperty("pickupRule") val pickupRule: PickupRule? = null,
    @field:JsonProperty("address") val address: String = "",
    @field:JsonProperty("isTerminalEnabled") val isTerminalEnabled: Boolean = false,
    @field:JsonProperty("addressLat") val addressLat: Double = 0.0,
    @field:JsonProperty("isKosher") val isKosher: Boolean = false,
    @field:JsonProperty("isDiningRoomRes") val isDiningRoomRes: Boolean = false,
    @field:JsonProperty("availableFutureDatesAndTimes") val availableFutureDatesAndTimes: List<AvailableFutureDatesAndTimesItem> = listOf(),
    @field:JsonProperty("discountCouponPercent") val discountCouponPercent: Int = -1,
    @field:JsonProperty("isVegan") val isVegan: Boolean = false,
    @field:JsonProperty("logoUrl") val logoUrl: String = "",
    @field:JsonProperty("tempClosedReason") val tempClosedReason: String = "",
    @field:JsonProperty("phoneNumber") val phoneNumber: String = "",
    @field:JsonProperty("addressLong") val addressLong: Double = 0.0,
    @field:JsonProperty("distanceFromUser") val distanceFromUser: Double = 0.0,
    @field:JsonProperty("asapDeliveryTimeInMinutes") val asapDeliveryTimeInMinutes: Int = 0,
    @field:JsonProperty("poolDeliveryTime") val poolDeliveryTime: PoolDeliveryTime? = null,
    @field:JsonProperty("name") val name: String = "",
    @field:JsonProperty("businessType") val businessType: String = "",
    @field:JsonProperty("deliveryOpenTimes") val deliveryOpenTimes: List<OpenTimesItem> = listOf(),
    @field:JsonProperty("isTipEnabled") val isTipEnabled: Boolean = false,
    @field:JsonProperty("discounts") val discountsInfo: List<DiscountInfo> = listOf(),
    @field:JsonProperty("futureDeliveryDefaultTime") val futureDeliveryDefaultTime: String = "",
    @field:JsonProperty("defaultDeliveryRuleType") val defaultDeliveryRuleType: String = "",
    @field:JsonProperty("isNewRes") val isNewRes: Boolean = false
) : Parcelable {

    // Writes every field as a flat sequence with no keys or tags, so the reader depends only on
    // position. For example, a cuisineTypes map with two entries writes 2, then key1, value1,
    // key2, value2, and only then isVoucherEnabled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so that the reader knows how many key/value pairs to consume
        // before moving on to the next field.
        parcel.writeInt(cuisineTypes.keys.size)
        cuisineTypes.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        // Each Boolean is stored as an int. The reader treats any non-zero value as true.
        parcel.writeInt(if (isVoucherEnabled) 1 else 0)
        parcel.writeInt(pickupOpenTimes.size)
        pickupOpenTimes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isScoober) 1 else 0)
        parcel.writeInt(if (isDeliveryEnabled) 1 else 0)
        // A 0 flag is written alone with no body. A 1 flag is followed by the PoolOrder's own
        // fields, which the reader reads only after it sees the non-zero flag.
        parcel.writeInt(if (poolOrder == null) 0 else 1)
        poolOrder?.writeToParcel(parcel, flags)
        parcel.writeString(cityName)
        parcel.writeInt(if (showPackingOption) 1 else 0)
        parcel.writeInt(if (isGlutenFree) 1 else 0)
        parcel.writeInt(if (rank == null) 0 else 1)
        rank?.writeToParcel(parcel, flags)
        // id is written as is, so the -1 default for a missing JSON key survives a round trip.
        parcel.writeInt(id)
        parcel.writeInt(if (isEnvironmentFriendly) 1 else 0)
        // Each ProfileImage writes its own fields inline. The count before them lets the reader
        // call ProfileImage.CREATOR exactly that many times.
        parcel.writeInt(profileImageUrl.size)
        profileImageUrl.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(announcement)
        parcel.writeInt(if (orderRemarks == null) 0 else 1)
        orderRemarks?.writeToParcel(parcel, flags)
        parcel.writeInt(deliveryRules.size)
        deliveryRules.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (pickupRule == null) 0 else 1)
        pickupRule?.writeToParcel(parcel, flags)
        parcel.writeString(address)
        parcel.writeInt(if (isTerminalEnabled) 1 else 0)
        parcel.writeDouble(addressLat)
        parcel.writeInt(if (isKosher) 1 else 0)
        parcel.writeInt(if (isDiningRoomRes) 1 else 0)
        parcel.writeInt(availableFutureDatesAndTimes.size)
        availableFutureDatesAndTimes.forEach { it.writeToParcel(parcel, flags) }
        // As with id, the -1 default for discountCouponPercent is kept through the parcel.
        parcel.writeInt(discountCouponPercent)
        parcel.writeInt(if (isVegan) 1 else 0)
        parcel.writeString(logoUrl)
        parcel.writeString(tempClosedReason)
        parcel.writeString(phoneNumber)
        parcel.writeDouble(addressLong)
        parcel.writeDouble(distanceFromUser)
        parcel.writeInt(asapDeliveryTimeInMinutes)
        parcel.writeInt(if (poolDeliveryTime == null) 0 else 1)
        poolDeliveryTime?.writeToParcel(parcel, flags)
        parcel.writeString(name)
        parcel.writeString(businessType)
        parcel.writeInt(deliveryOpenTimes.size)
        // Uses the same OpenTimesItem element layout as pickupOpenTimes. Only the position in the
        // stream tells the two lists apart.
        deliveryOpenTimes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isTipEnabled) 1 else 0)
        parcel.writeInt(discountsInfo.size)
        discountsInfo.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(futureDeliveryDefaultTime)
        parcel.writeString(defaultDeliveryRuleType)
        // This is the last value written, and it must match the final read in createFromParcel.
        parcel.writeInt(if (isNewRes) 1 else 0)
    }

    // Returning 0 declares that no file descriptors are included among the written contents.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class a static CREATOR field, which is how the
    // Parcelable machinery finds the factory.
    companion object CREATOR : Parcelable.Creator<RestaurantResponse> {
        /**
         * The suppression covers the cast of the map built from readString results to Map<String,
         * String>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RestaurantResponse {
            // The constructor arguments are positional and consumed strictly in sequence. If one
            // read is out of order, every later field is shifted. The non-null assertions on
            // readString hold because writeToParcel writes non-null String fields in those
            // positions.
            return RestaurantResponse(
                parcel.readInt().let {
                    // The map is presized to the count and keeps insertion order. In each put,
                    // Kotlin evaluates the arguments left to right, so the key is read before its
                    // value. If a key is repeated, the later value overwrites the earlier one.
                    LinkedHashMap<String?, String?>(it).apply {
                        repeat(it) { put(parcel.readString(), parcel.readString()) }
                    } as Map<String, String>
                },
                parcel.readInt() != 0,
                parcel.readInt().let {
                    // Each element's CREATOR reads exactly the bytes that element wrote. This
                    // leaves the parcel positioned at the next field.
                    ArrayList<OpenTimesItem>(it).apply {
                        repeat(it) { add(OpenTimesItem.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt().let {
                    // A zero flag means nothing was written for this object, so no read happens
                    // and the field stays null.
                    if (it == 0) {
                        null
                    } else {
                        PoolOrder.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // Rank is read only when its presence flag was non-zero, mirroring the
                        // rank?.writeToParcel call.
                        Rank.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt().let {
                    ArrayList<ProfileImage>(it).apply {
                        repeat(it) { add(ProfileImage.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString()!!,
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        OrderRemarks.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let {
                    // Rebuilds deliveryRules with its stored count. A count of 0 yields an empty
                    // list and reads nothing more.
                    ArrayList<DeliveryRulesItem>(it).apply {
                        repeat(it) { add(DeliveryRulesItem.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        PickupRule.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt().let {
                    ArrayList<AvailableFutureDatesAndTimesItem>(it).apply {
                        // Gets the creator for AvailableFutureDatesAndTimesItem through
                        // kotlinx.parcelize's parcelableCreator instead of a named CREATOR
                        // reference, but it consumes the parcel the same way as the other element
                        // reads.
                        repeat(it) { add(parcelableCreator<AvailableFutureDatesAndTimesItem>().createFromParcel(parcel)) }
                    }
                },
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        PoolDeliveryTime.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let {
                    // This second OpenTimesItem list is deliveryOpenTimes, read after
                    // businessType, just as it was written.
                    ArrayList<OpenTimesItem>(it).apply {
                        repeat(it) { add(OpenTimesItem.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt().let {
                    ArrayList<DiscountInfo>(it).apply {
                        // Each DiscountInfo is rebuilt from the restaurant subpackage's creator to
                        // fill discountsInfo.
                        repeat(it) { add(DiscountInfo.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the caller fills with instances.
         */
        override fun newArray(size: Int): Array<RestaurantResponse?> {
            return arrayOfNulls(size)
        }
    }
}
