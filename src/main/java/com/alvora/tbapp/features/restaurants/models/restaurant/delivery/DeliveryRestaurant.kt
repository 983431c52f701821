/*
 * Models a restaurant that offers delivery. Jackson fills it from JSON using explicit property
 * names, and Android passes it between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share one binary layout, and each field is read back in exactly the
 * order it was written. Nullable nested objects are preceded by a 1/0 presence int, and maps,
 * lists and the tag set are preceded by their size. Adding, removing or reordering a field means
 * changing the constructor, the writer and the reader together.
 */
package com.alvora.tbapp.features.restaurants.models.restaurant.delivery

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
import com.alvora.tbapp.features.restaurants.models.restaurant.Offer
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantCollection
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantMetadata
import com.alvora.tbapp.features.restaurants.models.review.RestaurantReviewMetadata

/**
 * JsonTypeInfo NONE means no type id is written or expected. ignoreUnknown skips JSON keys with no
 * matching property. NON_EMPTY leaves out null and empty values when serializing. The JSON key
 * "Rank" fills reviews. tempClosedReason has no JsonProperty, so it is matched by its own property
 * name.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
open class DeliveryRestaurant(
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
    @JsonProperty("MinimumForASAPOrder") var minimumForASAPOrder: Double = 0.0,
    @JsonProperty("Phone") override var restaurantPhone: String = "",
    @JsonProperty("SelectedRoute") override var selectedRoute: Int = 1,
    override var tempClosedReason: String = "",
    @JsonProperty("FutureOrdersAvailable") override var isFutureOrderAvailable: Boolean = false,
    @JsonProperty("HasActiveAsapRule") var hasActiveAsapRule: Boolean = false,
    @JsonProperty("FutureOrderTodayBeginTime") override var futureOrderBeginTime: String = "",
    @field:JsonIgnore override var metadata: RestaurantMetadata = RestaurantMetadata(emptyList()),
    @JsonProperty("DeliveryTime") open var deliveryTime: Int = 0,
    @JsonProperty("DeliveryPrice") open var deliveryPrice: Double = 0.0,
    @JsonProperty("DeliveryPriceBeforeCompanyDiscount") open var deliveryPriceBeforeDiscount: Double = 0.0,
    @JsonProperty("DiscountedDeliveryFee") open var discountedDeliveryFee: Double = 0.0,
    @JsonProperty("MinOrderTotalForDeliveryFeeDiscount") open var minOrderTotalForDeliveryFeeDiscount: Double = 0.0,
    @JsonProperty("DeliveryRemarks") open var deliveryRemarks: String = "",
    @JsonProperty("pooledDeliveryDetails") open var pooledDeliveryDetails: PooledDeliveryDetails? = null,
    @JsonProperty("BusinessType") override var businessType: String = "",
    @JsonProperty("RestaurantCollections") override var restaurantCollections: List<RestaurantCollection> = listOf(),
    @JsonProperty("IsScoober") open var scoober: Boolean = false
) : Restaurant {

    // The write order here defines the parcel layout that createFromParcel reads argument by
    // argument. For example, cuisines {"a":"x","b":"y"} is written as 2, "a", "x", "b", "y",
    // because the reader needs the count first to know how many pairs follow.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(crossPlatformRestaurantId)
        parcel.writeString(name)
        parcel.writeString(cityName)
        latLng.writeToParcel(parcel, flags)
        parcel.writeString(address)
        parcel.writeInt(cuisines.size)
        cuisines.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeInt(localizationNames.size)
        localizationNames.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeString(logoImageUrl)
        parcel.writeString(coverImageUrl)
        parcel.writeString(cardImageUrl)
        reviews.writeToParcel(parcel, flags)
        // A nullable object is written as 1 followed by its body, or as a lone 0 when it is null.
        // The reader checks that int before parsing, so a missing value takes up only one int.
        activityTimes?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // writeStringList is paired with createStringArrayList on the reading side. The reader
        // applies !! to the result, so promotions always comes back as a non-null list.
        parcel.writeStringList(promotions)
        discount?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeInt(offers.size)
        offers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(tags.size)
        // Tags are written by their enum constant name. HashSet iteration order does not matter,
        // because the reader rebuilds a set from the size prefix.
        tags.forEach { parcel.writeString(it.name) }
        parcel.writeString(announcement)
        parcel.writeDouble(distanceFromUser)
        parcel.writeDouble(minimumOrder)
        parcel.writeDouble(minimumForASAPOrder)
        parcel.writeString(restaurantPhone)
        parcel.writeInt(selectedRoute)
        parcel.writeString(tempClosedReason)
        // Booleans are stored as 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (isFutureOrderAvailable) 1 else 0)
        parcel.writeInt(if (hasActiveAsapRule) 1 else 0)
        parcel.writeString(futureOrderBeginTime)
        // metadata is excluded from JSON but is still written here, so it survives parceling even
        // though it never arrives from the server.
        metadata.writeToParcel(parcel, flags)
        parcel.writeInt(deliveryTime)
        parcel.writeDouble(deliveryPrice)
        parcel.writeDouble(deliveryPriceBeforeDiscount)
        parcel.writeDouble(discountedDeliveryFee)
        parcel.writeDouble(minOrderTotalForDeliveryFeeDiscount)
        parcel.writeString(deliveryRemarks)
        pooledDeliveryDetails?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(businessType)
        parcel.writeInt(restaurantCollections.size)
        restaurantCollections.forEach { it.writeToParcel(parcel, flags) }
        // scoober is the last value written and must stay the last one read.
        parcel.writeInt(if (scoober) 1 else 0)
    }

    // Equality compares a subset of the fields; the hash is based on the id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the class is open, this check also accepts subclass instances, and they compare
        // equal when the listed fields match.
        if (other !is DeliveryRestaurant) return false
        // These fields are not compared: localizationNames, offers, minimumForASAPOrder,
        // tempClosedReason, isFutureOrderAvailable, hasActiveAsapRule, futureOrderBeginTime,
        // metadata, deliveryPriceBeforeDiscount, businessType and restaurantCollections. Two
        // restaurants that differ only in those fields are equal.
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
            selectedRoute == other.selectedRoute &&
            deliveryTime == other.deliveryTime &&
            deliveryPrice == other.deliveryPrice &&
            deliveryRemarks == other.deliveryRemarks &&
            discountedDeliveryFee == other.discountedDeliveryFee &&
            minOrderTotalForDeliveryFeeDiscount == other.minOrderTotalForDeliveryFeeDiscount &&
            pooledDeliveryDetails == other.pooledDeliveryDetails &&
            scoober == other.scoober
    }

    // This hash stays consistent with equals, because equal objects have equal ids. All instances
    // left at the default id of -1 share one bucket. Since id is a var, changing it while the
    // object sits in a hashed collection makes later lookups miss it.
    override fun hashCode(): Int = id

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
    // rebuild Parcelable instances.
    companion object CREATOR : Parcelable.Creator<DeliveryRestaurant> {
        /**
         * Arguments are positional and follow the constructor order, which writeToParcel mirrors.
         * readString()!! throws a NullPointerException if a null string is found where a non-null
         * field is expected.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryRestaurant {
            return DeliveryRestaurant(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                GeoPoint.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                mutableMapOf<String, String>().apply {
                    // Reads the count written before the map, then that many key and value strings
                    // in turn. A count of 0 gives an empty map.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        this[parcel.readString()!!] = parcel.readString()!!
                    }
                },
                mutableMapOf<String, String>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        this[parcel.readString()!!] = parcel.readString()!!
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                RestaurantReviewMetadata.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ActivityTimes>().createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                if (parcel.readInt() == 0) null else Discount.CREATOR.createFromParcel(parcel),
                mutableListOf<Offer>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(Offer.CREATOR.createFromParcel(parcel))
                    }
                },
                HashSet<RestaurantTag>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // valueOf throws IllegalArgumentException if the stored name matches no
                        // RestaurantTag constant.
                        add(RestaurantTag.valueOf(parcel.readString()!!))
                    }
                },
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                RestaurantMetadata.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else PooledDeliveryDetails.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                mutableListOf<RestaurantCollection>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(RestaurantCollection.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null, which Android fills when it
         * unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<DeliveryRestaurant?> {
            return arrayOfNulls(size)
        }
    }
}
