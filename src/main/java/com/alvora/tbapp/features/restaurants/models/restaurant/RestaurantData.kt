/*
 * Holds one restaurant's details as a parcelable value and works out order rules from them. The
 * minimum order depends on whether the restaurant counts as pooled and on the mutable
 * selectedRoute, so it can change after construction. setPooledData writes a pooled minimum into
 * the nested PoolOrder object. The pooled delivery time is built from hours and minutes without
 * zero padding, so 1 hour 5 minutes gives "1:5". Review metadata is built from rank, with zeros
 * when rank is null.
 */
package com.alvora.tbapp.features.restaurants.models.restaurant

import android.os.Parcelable
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.AvailableFutureDatesAndTimesItem
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType
import com.alvora.tbapp.features.restaurants.models.DeliveryRulesItem
import com.alvora.tbapp.features.restaurants.models.OpenTimesItem
import com.alvora.tbapp.features.restaurants.models.OrderRemarks
import com.alvora.tbapp.features.restaurants.models.PickupRule
import com.alvora.tbapp.features.restaurants.models.PoolDeliveryTime
import com.alvora.tbapp.features.restaurants.models.PoolOrder
import com.alvora.tbapp.features.restaurants.models.ProfileImage
import com.alvora.tbapp.features.restaurants.models.Rank
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.review.RestaurantReviewMetadata
import kotlinx.parcelize.Parcelize
import restaurantutils.isPooled

/**
 * RestaurantData
 * This class represents restaurant's info.
 */
@Parcelize
data class RestaurantData(
    val cuisineTypes: Map<String, String>,
    val isVoucherEnabled: Boolean = false,
    val pickupOpenTimes: List<OpenTimesItem>,
    val deliveryTimeInMinutes: Int,
    val isScoober: Boolean,
    val isDeliveryEnabled: Boolean,
    val poolOrder: PoolOrder?,
    val cityName: String,
    val showPackingOption: Boolean,
    val isGlutenFree: Boolean,
    val rank: Rank?,
    val id: Int,
    val isEnvironmentFriendly: Boolean,
    val profileImageUrl: List<ProfileImage>,
    val announcement: String,
    val orderRemarks: OrderRemarks?,
    val deliveryRules: List<DeliveryRulesItem>,
    val pickupRule: PickupRule?,
    val address: String,
    val isTerminalEnabled: Boolean,
    val addressLat: Double,
    val isKosher: Boolean,
    val isDiningRoomRes: Boolean,
    val availableFutureDatesAndTimes: List<AvailableFutureDatesAndTimesItem>,
    val discountCouponPercent: Int,
    val isVegan: Boolean,
    val logoUrl: String,
    val tempClosedReason: String,
    val phoneNumber: String,
    val addressLong: Double,
    val distanceFromUser: Double,
    val poolDeliveryTime: PoolDeliveryTime?,
    val name: String,
    val businessType: BusinessType,
    val deliveryOpenTimes: List<OpenTimesItem>,
    val isTipEnabled: Boolean,
    var selectedRoute: SelectedRoute = SelectedRoute.DELIVERY,
    val discountsInfo: List<DiscountInfo> = emptyList(),
    val futureDeliveryDefaultTime: String,
    val defaultDeliveryRuleType: String,
    val isNewRes: Boolean
) : Parcelable {
    // Recomputed on every read, so it follows later changes to selectedRoute; for example, a
    // restaurant that is not pooled, on a non-delivery route, with a pickup minimum of 40.0
    // returns 40.0.
    val minimumOrder: Double
        /**
         * minimumOrder
         * calculated property
         * @return Double how much does restaurant require for minimum order
         */
        get() {
            // The pooled check takes priority, so selectedRoute is ignored for pooled restaurants.
            return if (isPooled(this)) {
                // Uses the first delivery rule of any type, not only a Pool rule, and gives 0.0
                // when the list is empty.
                deliveryRules.firstOrNull()?.minimumOrder ?: 0.0
            } else {
                // Restaurants that are not pooled read the minimum from deliveryRules when delivery is
                // selected, otherwise from the pickup rule; a missing rule gives 0.0.
                if (selectedRoute == SelectedRoute.DELIVERY) {
                    deliveryRules.firstOrNull()?.minimumOrder ?: 0.0
                } else {
                    // A null pickupRule, or one with no minimum, gives 0.0.
                    pickupRule?.minimumOrder ?: 0.0
                }
            }
        }

    /**
     * setPooledData
     * set pooled minimum order in PoolOrder object
     */
    fun setPooledData() {
        // Does nothing when poolOrder is null; otherwise changes the shared PoolOrder instance in
        // place and overwrites any earlier value.
        poolOrder?.let { poolDetails ->
            poolDetails.minimumOrderForPooled = if (isPooled(this)) {
                // Picks the first rule whose type is Pool; if no rule has that type, the value is
                // 0.0.
                deliveryRules.firstOrNull{ it.type == DeliveryRuleType.Pool}?.minimumOrder ?: 0.0
            } else {
                // Resets to 0.0 for restaurants that are not pooled, clearing any value set
                // earlier.
                0.0
            }
        }
    }

    /**
     * getPooledDeliveryTime
     * @return the delivery time for pooled delivery.
     */
    fun getPooledDeliveryTime(): String =
        "${poolDeliveryTime?.hours ?: 0}:${poolDeliveryTime?.minutes ?: 0}"

    // A null rank gives 0 reviews and a total rank of 0.0; the review count is widened from Int to
    // Long.
    fun getReviews() = RestaurantReviewMetadata(
        rank?.numOfReviews?.toLong() ?: 0L,
        rank?.totalRank ?: 0.0
    )
}
