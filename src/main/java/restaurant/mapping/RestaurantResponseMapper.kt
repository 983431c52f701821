/*
 * Builds RestaurantData from a RestaurantResponse by copying its fields one to one. Two steps
 * differ: asapDeliveryTimeInMinutes becomes deliveryTimeInMinutes, and the business type string is
 * turned into a BusinessType entry.
 */
package restaurant.mapping

import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.RestaurantResponse
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

/**
 * Maps the restaurant page response to the restaurant the screens use. The business type comes as
 * its wire name ("GroceryStore"); an unknown one is a restaurant.
 */
class RestaurantResponseMapper : Mapper<RestaurantResponse, RestaurantData> {
    /**
     * with(input) lets each argument read the response's property of the same name.
     */
    override fun map(input: RestaurantResponse): RestaurantData = with(input) {
        // The business type lookup scans BusinessType.entries in declaration order and takes the
        // first whose type equals the string exactly, case included. So "GroceryStore" matches
        // only an entry typed exactly so, while "grocerystore" or an empty string falls back to
        // RESTAURANT; if two entries share a type, the first declared wins.
        RestaurantData(
            cuisineTypes = cuisineTypes,
            isVoucherEnabled = isVoucherEnabled,
            pickupOpenTimes = pickupOpenTimes,
            deliveryTimeInMinutes = asapDeliveryTimeInMinutes,
            isScoober = isScoober,
            isDeliveryEnabled = isDeliveryEnabled,
            poolOrder = poolOrder,
            cityName = cityName,
            showPackingOption = showPackingOption,
            isGlutenFree = isGlutenFree,
            rank = rank,
            id = id,
            isEnvironmentFriendly = isEnvironmentFriendly,
            profileImageUrl = profileImageUrl,
            announcement = announcement,
            orderRemarks = orderRemarks,
            deliveryRules = deliveryRules,
            pickupRule = pickupRule,
            address = address,
            isTerminalEnabled = isTerminalEnabled,
            addressLat = addressLat,
            isKosher = isKosher,
            isDiningRoomRes = isDiningRoomRes,
            availableFutureDatesAndTimes = availableFutureDatesAndTimes,
            discountCouponPercent = discountCouponPercent,
            isVegan = isVegan,
            logoUrl = logoUrl,
            tempClosedReason = tempClosedReason,
            phoneNumber = phoneNumber,
            addressLong = addressLong,
            distanceFromUser = distanceFromUser,
            poolDeliveryTime = poolDeliveryTime,
            name = name,
            businessType = BusinessType.entries.firstOrNull { it.type == businessType } ?: BusinessType.RESTAURANT,
            deliveryOpenTimes = deliveryOpenTimes,
            isTipEnabled = isTipEnabled,
            discountsInfo = discountsInfo,
            futureDeliveryDefaultTime = futureDeliveryDefaultTime,
            defaultDeliveryRuleType = defaultDeliveryRuleType,
            isNewRes = isNewRes,
        )
    }
}
