/*
 * Models a pickup restaurant that Jackson fills from JSON keys such as "ID" and "GeoPoint", and
 * that Android passes between components as a Parcelable. Fields absent from the input keep their
 * constructor defaults: -1, empty strings, empty collections or null. writeToParcel and
 * CREATOR.createFromParcel work as a pair, because the reader takes values in exactly the order
 * the writer puts them. Any field that is added, removed or moved must be changed in both places.
 * Equality covers the listing fields while the hash uses only the id, so equal objects share a
 * hash.
 */
package com.alvora.tbapp.features.restaurants.models.restaurant

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.restaurants.models.ActivityTimes
import com.alvora.tbapp.features.restaurants.models.Discount
import com.alvora.tbapp.features.restaurants.models.RestaurantTag
import com.alvora.tbapp.features.restaurants.models.location.GeoPoint
import com.alvora.tbapp.features.restaurants.models.review.RestaurantReviewMetadata

/**
 * Type ids are turned off and unknown JSON keys are skipped on read. On write, null and empty
 * values are left out. Jackson never reads or writes metadata.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
open class PickupRestaurant(
    @JsonProperty("ID") override var id: Int = -1,
    @JsonProperty("CrossPlatformRestaurantId") override var crossPlatformRestaurantId: String = "",
    @JsonProperty("Name") override var name: String = "",
    @JsonProperty("CityName") override var cityName: String = "",
    @JsonProperty("GeoPoint") override var latLng: GeoPoint = GeoPoint(0.0, 0.0),
    @JsonProperty("Address") override var address: String = "",
    @JsonProperty("Cuisines") override var cuisines: Map<String, String> = mapOf(),
    @JsonProperty("localizationNames") override var localizationNames: Map<String, String> = mapOf(),
    @JsonProperty("LogoImageUrl") override var logoImageUrl: String? = null,
    @JsonProperty("CoverImageUrl") override var coverImageUrl: String? = null,
    @JsonProperty("CardImageUrl") override var cardImageUrl: String? = null,
    @JsonProperty("Rank") override var reviews: RestaurantReviewMetadata = RestaurantReviewMetadata(),
    @JsonProperty("ActivityTimes") override var activityTimes: ActivityTimes? = null,
    @JsonProperty("Promotions") override var promotions: List<String> = listOf(),
    @JsonProperty("Discount") override var discount: Discount? = null,
    @JsonProperty("Offers") override var offers: List<Offer> = listOf(),
    @JsonProperty("Tags") override var tags: HashSet<RestaurantTag> = hashSetOf(),
    @JsonProperty("Announcement") override var announcement: String? = null,
    @JsonProperty("DistanceFromUser") override var distanceFromUser: Double = 0.0,
    @JsonProperty("MinimumOrder") override var minimumOrder: Double = 0.0,
    @JsonProperty("Phone") override var restaurantPhone: String = "",
    @JsonProperty("SelectedRoute") override var selectedRoute: Int = 2,
    override var tempClosedReason: String = "",
    @JsonProperty("FutureOrdersAvailable") override var isFutureOrderAvailable: Boolean = false,
    @JsonProperty("FutureOrderTodayBeginTime") override var futureOrderBeginTime: String = "",
    @JsonProperty("BusinessType") override var businessType: String = "",
    @JsonProperty("RestaurantCollections") override var restaurantCollections: List<RestaurantCollection> = listOf(),

    @JsonIgnore
    override var metadata : RestaurantMetadata = RestaurantMetadata(emptyList())
) : Restaurant, Parcelable {

    // Equality compares the listing fields only; the hash is based on the id alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check lets instances of subclasses through, so a subclass instance can equal a
        // base instance when all compared fields match.
        if (other !is PickupRestaurant) return false
        return id == other.id &&
            crossPlatformRestaurantId == other.crossPlatformRestaurantId &&
            name == other.name &&
            cityName == other.cityName &&
            latLng == other.latLng &&
            address == other.address &&
            cuisines == other.cuisines &&
            logoImageUrl == other.logoImageUrl &&
            coverImageUrl == other.coverImageUrl &&
            cardImageUrl == other.cardImageUrl &&
            reviews == other.reviews &&
            activityTimes == other.activityTimes &&
            promotions == other.promotions &&
            discount == other.discount &&
            tags == other.tags &&
            announcement == other.announcement &&
            distanceFromUser == other.distanceFromUser &&
            minimumOrder == other.minimumOrder &&
            restaurantPhone == other.restaurantPhone &&
            selectedRoute == other.selectedRoute
    }

    // Two restaurants with id 5 and different names get the same hash but are not equal, which
    // hash-based collections allow.
    override fun hashCode(): Int = id

    // The with block writes every value in a fixed order, and CREATOR reads each one back from the
    // same position.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeInt(id)
        writeString(crossPlatformRestaurantId)
        writeString(name)
        writeString(cityName)
        latLng.writeToParcel(dest, flags)
        writeString(address)

        // Each map is written as its size followed by alternating key and value strings, so a map
        // of "a" to "x" becomes 1, "a", "x".
        writeInt(cuisines.size)
        for ((key, value) in cuisines) {
            writeString(key)
            writeString(value)
        }

        writeInt(localizationNames.size)
        for ((key, value) in localizationNames) {
            writeString(key)
            writeString(value)
        }

        writeString(logoImageUrl)
        writeString(coverImageUrl)
        writeString(cardImageUrl)
        reviews.writeToParcel(dest, flags)
        // A nullable parcelable is preceded by a 0 or 1 marker, which tells the reader whether a
        // body follows.
        if (activityTimes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            activityTimes!!.writeToParcel(dest, flags)
        }
        writeStringList(promotions)
        if (discount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            discount!!.writeToParcel(dest, flags)
        }
        writeInt(offers.size)
        offers.forEach { it.writeToParcel(dest, flags) }

        // Tags are written by enum constant name and rebuilt with valueOf on read. A name the enum
        // does not hold makes valueOf throw.
        writeInt(tags.size)
        for (element in tags) {
            writeString(element.name)
        }
        writeString(announcement)
        writeDouble(distanceFromUser)
        writeDouble(minimumOrder)
        dest.writeString(restaurantPhone)
        dest.writeInt(selectedRoute)
        writeString(tempClosedReason)
        // The boolean travels as an int, with 1 for true. On read, any nonzero value counts as
        // true.
        dest.writeInt(if (isFutureOrderAvailable) 1 else 0)
        writeString(futureOrderBeginTime)
        writeString(businessType)
        writeInt(restaurantCollections.size)
        restaurantCollections.forEach { it.writeToParcel(dest, flags) }
        // Metadata is parceled even though JSON ignores it, so it survives a round trip through a
        // Parcel.
        metadata.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {

        /**
         * JvmField exposes CREATOR as a plain static field, the name under which Android looks up
         * a Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PickupRestaurant> {
            // Arguments follow the constructor's positional order, which matches the write order.
            // The !! on non-null strings throws a NullPointerException if a null was read, instead
            // of falling back to a default.
            override fun createFromParcel(parcel: Parcel) = PickupRestaurant(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                GeoPoint.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                mutableMapOf<String, String>().apply {
                    // repeat runs once per written entry, and each put reads a key and then a
                    // value, mirroring the writer's loop. A repeated key replaces the earlier
                    // value.
                    repeat(parcel.readInt()) {
                        put(parcel.readString()!!, parcel.readString()!!)
                    }
                },
                mutableMapOf<String, String>().apply {
                    repeat(parcel.readInt()) {
                        put(parcel.readString()!!, parcel.readString()!!)
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                RestaurantReviewMetadata.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // parcelableCreator supplies the generated creator for ActivityTimes. It is
                    // used only when the marker read just before was nonzero.
                    parcelableCreator<ActivityTimes>().createFromParcel(parcel)
                },
                parcel.createStringArrayList()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Discount.CREATOR.createFromParcel(parcel)
                },
                mutableListOf<Offer>().apply {
                    // Offers come back as a count followed by that many parceled entries, matching
                    // the size and forEach in the writer.
                    repeat(parcel.readInt()) {
                        add(Offer.CREATOR.createFromParcel(parcel))
                    }
                },
                hashSetOf<RestaurantTag>().apply {
                    repeat(parcel.readInt()) {
                        add(RestaurantTag.valueOf(parcel.readString()!!))
                    }
                },
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<RestaurantCollection>().apply {
                    // Collections are read the same way as offers. Their count comes right after
                    // the business type string.
                    repeat(parcel.readInt()) {
                        add(RestaurantCollection.CREATOR.createFromParcel(parcel))
                    }
                },
                RestaurantMetadata.CREATOR.createFromParcel(parcel)
            )

            // Returns an array of nulls of the requested size, which the framework fills when it
            // parcels arrays of restaurants.
            override fun newArray(size: Int): Array<PickupRestaurant?> {
                return arrayOfNulls(size)
            }
        }
    }
}
