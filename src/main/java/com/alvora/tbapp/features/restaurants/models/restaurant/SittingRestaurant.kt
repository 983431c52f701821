/*
 * Models a restaurant record that Jackson reads from and writes to JSON and that can be passed
 * between Android components through Parcelize, implementing the shared Restaurant contract. Each
 * JSON key is bound through JsonProperty, and missing keys fall back to the constructor defaults.
 * The "Rank" key fills reviews. tempClosedReason has no annotation, so Jackson uses its property
 * name. metadata never comes from or goes to JSON and keeps its empty default after parsing.
 */
package com.alvora.tbapp.features.restaurants.models.restaurant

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
import kotlinx.parcelize.Parcelize

/**
 * With Id.NONE, no type id is written or expected. Unknown keys are skipped instead of failing the
 * parse. On writing, nulls, empty strings and empty collections or maps are left out.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@Parcelize
data class SittingRestaurant(
    @JsonProperty("ID")
    override var id: Int = -1,
    @JsonProperty("CrossPlatformRestaurantId")
    override var crossPlatformRestaurantId: String = "",
    @JsonProperty("Name")
    override var name: String = "",
    @JsonProperty("CityName")
    override var cityName: String = "",
    @JsonProperty("GeoPoint")
    override var latLng: GeoPoint = GeoPoint(0.0, 0.0),
    @JsonProperty("Address")
    override var address: String = "",
    @JsonProperty("Cuisines")
    override var cuisines: Map<String, String> = emptyMap(),
    @JsonProperty("localizationNames")
    override var localizationNames: Map<String, String> = emptyMap(),
    @JsonProperty("LogoImageUrl")
    override var logoImageUrl: String? = null,
    @JsonProperty("CoverImageUrl")
    override var coverImageUrl: String? = null,
    @JsonProperty("CardImageUrl")
    override var cardImageUrl: String? = null,
    @JsonProperty("Rank")
    override var reviews: RestaurantReviewMetadata = RestaurantReviewMetadata(),
    @JsonProperty("ActivityTimes")
    override var activityTimes: ActivityTimes? = null,
    @JsonProperty("Promotions")
    override var promotions: List<String> = emptyList(),
    @JsonProperty("Discount")
    override var discount: Discount? = null,
    @JsonProperty("Offers")
    override var offers: List<Offer> = emptyList(),
    @JsonProperty("Tags")
    override var tags: HashSet<RestaurantTag> = HashSet(),
    @JsonProperty("Announcement")
    override var announcement: String? = null,
    @JsonProperty("DistanceFromUser")
    override var distanceFromUser: Double = 0.0,
    @JsonProperty("MinimumOrder")
    override var minimumOrder: Double = 0.0,
    @JsonProperty("Phone")
    override var restaurantPhone: String = "",
    @JsonProperty("SelectedRoute")
    override var selectedRoute: Int = 3,
    override var tempClosedReason: String = "",
    @JsonProperty("BusinessType")
    override var businessType: String = "",
    @JsonProperty("FutureOrdersAvailable")
    override var isFutureOrderAvailable: Boolean = false,
    @JsonProperty("FutureOrderTodayBeginTime")
    override var futureOrderBeginTime: String = "",
    @JsonProperty("RestaurantCollections")
    override var restaurantCollections: List<RestaurantCollection> = listOf(),
    @JsonIgnore
    override var metadata: RestaurantMetadata = RestaurantMetadata(emptyList())
) : Restaurant {

    // Hashes by id only
    override fun hashCode(): Int = id

    // Equality compares id plus a fixed set of display and ordering fields. It leaves out
    // localizationNames, offers, tempClosedReason, businessType, the future-order fields,
    // restaurantCollections and metadata. For example, two instances with id 7 that differ only in
    // offers are equal. hashCode stays consistent with this because equal objects always share an
    // id.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The data class is final, so this accepts only SittingRestaurant instances. Another
        // Restaurant implementation with the same id is never equal to this one.
        if (other !is SittingRestaurant) return false
        // The Int id is checked first, so records for different restaurants are rejected before
        // any string, map or collection comparison.
        if (id != other.id) return false
        if (crossPlatformRestaurantId != other.crossPlatformRestaurantId) return false
        if (name != other.name) return false
        if (cityName != other.cityName) return false
        if (latLng != other.latLng) return false
        if (address != other.address) return false
        if (cuisines != other.cuisines) return false
        if (logoImageUrl != other.logoImageUrl) return false
        if (coverImageUrl != other.coverImageUrl) return false
        if (cardImageUrl != other.cardImageUrl) return false
        if (reviews != other.reviews) return false
        if (activityTimes != other.activityTimes) return false
        if (promotions != other.promotions) return false
        if (discount != other.discount) return false
        // tags is a HashSet, so element order does not matter here, while promotions above is a
        // List and must match in order.
        if (tags != other.tags) return false
        if (announcement != other.announcement) return false
        // Both Double fields are compared by exact value, so distances of 1.0 and 1.0000001 make
        // the objects unequal.
        if (distanceFromUser != other.distanceFromUser) return false
        if (minimumOrder != other.minimumOrder) return false
        if (restaurantPhone != other.restaurantPhone) return false
        if (selectedRoute != other.selectedRoute) return false

        // This is reached only when every compared field matches.
        return true
    }
}
