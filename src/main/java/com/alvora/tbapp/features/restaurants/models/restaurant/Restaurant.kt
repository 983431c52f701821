package com.alvora.tbapp.features.restaurants.models.restaurant

import android.os.Parcelable
import com.alvora.tbapp.features.restaurants.models.ActivityTimes
import com.alvora.tbapp.features.restaurants.models.Discount
import com.alvora.tbapp.features.restaurants.models.RestaurantTag
import com.alvora.tbapp.features.restaurants.models.location.GeoPoint
import com.alvora.tbapp.features.restaurants.models.review.RestaurantReviewMetadata

/**
 * A restaurant as the restaurant list and the menu know it, whatever its route:
 * [delivery.DeliveryRestaurant], [PickupRestaurant] or [SittingRestaurant].
 */
interface Restaurant : Parcelable {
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
    var activityTimes: ActivityTimes?
    var promotions: List<String>
    var discount: Discount?
    var offers: List<Offer>
    var tags: HashSet<RestaurantTag>
    var announcement: String?
    var distanceFromUser: Double
    var minimumOrder: Double
    var restaurantPhone: String

    /** The route the restaurant was listed under (delivery, pickup or sitting). */
    var selectedRoute: Int
    var tempClosedReason: String
    var isFutureOrderAvailable: Boolean
    var futureOrderBeginTime: String
    var businessType: String
    var restaurantCollections: List<RestaurantCollection>
    var metadata: RestaurantMetadata
}
