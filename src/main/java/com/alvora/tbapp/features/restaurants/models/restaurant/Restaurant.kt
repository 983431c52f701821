/*
 * Jackson picks the concrete class from the SelectedRoute property already present in the JSON:
 * "1" gives delivery, "2" pickup and "3" sitting, and a missing value falls back to
 * DeliveryRestaurant. Because the property is visible, it is also read into selectedRoute. Every
 * member is mutable, and the type is Parcelable, so it can be put into a Bundle.
 */
package com.alvora.tbapp.features.restaurants.models.restaurant

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.delivery.DeliveryRestaurant
import com.alvora.tbapp.features.restaurants.models.ActivityTimes
import com.alvora.tbapp.features.restaurants.models.Discount
import com.alvora.tbapp.features.restaurants.models.RestaurantTag
import com.alvora.tbapp.features.restaurants.models.location.GeoPoint
import com.alvora.tbapp.features.restaurants.models.review.RestaurantReviewMetadata

/**
 * A restaurant as the restaurant list and the menu know it, whatever its route:
 * [delivery.DeliveryRestaurant], [PickupRestaurant] or [SittingRestaurant].
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "SelectedRoute", visible = true, defaultImpl = DeliveryRestaurant::class)
@JsonSubTypes(JsonSubTypes.Type(DeliveryRestaurant::class, name = "1"), JsonSubTypes.Type(PickupRestaurant::class, name = "2"), JsonSubTypes.Type(SittingRestaurant::class, name = "3"))
interface Restaurant : Parcelable, UIRestaurant {
    var id: Int
    var crossPlatformRestaurantId: String
    var name: String
    var cityName: String
    var latLng: GeoPoint
    var address: String
    var cuisines: Map<String, String>
    var localizationNames: Map<String, String>
    var logoImageUrl: String?
    var coverImageUrl: String?
    var cardImageUrl: String?
    var reviews: RestaurantReviewMetadata
    /**
     * Nullable, unlike reviews and metadata, so code that reads opening hours must handle a
     * restaurant without them.
     */
    var activityTimes: ActivityTimes?
    var promotions: List<String>
    var discount: Discount?
    var offers: List<Offer>
    /**
     * A HashSet, so duplicate tags collapse into one and their iteration order is undefined.
     */
    var tags: HashSet<RestaurantTag>
    var announcement: String?
    var distanceFromUser: Double
    var minimumOrder: Double
    var restaurantPhone: String

    /** The route the restaurant was listed under (delivery, pickup or sitting). */
    var selectedRoute: Int
    var tempClosedReason: String
    var isFutureOrderAvailable: Boolean
    /**
     * Held as a plain string, not as a parsed time.
     */
    var futureOrderBeginTime: String
    var businessType: String
    var restaurantCollections: List<RestaurantCollection>
    var metadata: RestaurantMetadata
}
