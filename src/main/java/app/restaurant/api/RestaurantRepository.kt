package app.restaurant.api

import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import com.alvora.tbapp.features.restaurants.models.review.RestaurantReviewsWrapper
import app.flowstate.Result2 as Result
import app.restaurant.menu.OrderingState
import com.alvora.tbapp.features.restaurants.menu.about.models.RestaurantAbout
import com.alvora.tbapp.features.dish.additioninformation.models.ItemInformation
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType
import com.alvora.tbapp.features.restaurants.models.RestaurantResponse
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import delivery.rules.DeliveryRuleBase
import kotlinx.coroutines.flow.StateFlow

/**
 * Menu, restaurant and order calls for the restaurant screens, plus the in-memory state they
 * share. Loaders are suspend functions that report their outcome as a Result. The flows expose the
 * latest ordering state, selected delivery rule and menu to collectors. The toggle flag has no
 * reset here, so once toggleFlag is called it stays true. Setting a delivery rule also changes
 * what getPreviousDeliveryRule returns, so callers that need the replaced value should read it
 * after the change.
 */
interface RestaurantRepository {
    /**
     * Loads menu for restaurant and delivery parameters.
     */
    suspend fun getMenu(
        restaurantId: Int,
        cityCode: String,
        deliveryRuleId: Int?,
        businessTypeResponse: BusinessType
    ): Result<List<RestaurantMenuCategory>>

    /**
     * Loads restaurant details for the given location.
     */
    suspend fun getRestaurantResponse(
        restaurantId: Int,
        deliveryRuleId: Int,
        lat: Double,
        lon: Double
    ): Result<RestaurantResponse>

    /**
     * Loads restaurant info.
     */
    suspend fun getRestaurantInfo(restaurantId: Int): Result<RestaurantAbout>

    /**
     * Loads restaurant reviews.
     */
    suspend fun getRestaurantReviews(
        restaurantId: Int,
        skip: Int
    ): Result<RestaurantReviewsWrapper>

    /**
     * Sets the restaurant in the current order with the selected delivery rule type and route.
     */
    suspend fun setRestaurantInOrder(
        restaurantId: Int,
        configurationType: String,
        selectedRequestRoute: SelectedRoute,
        deliveryRuleType: DeliveryRuleType
    ): Result<ShoppingCart>

    /**
     * Flag that backend returned item additional info availability.
     */
    fun hasAdditionalInformation(): Boolean

    /**
     * Current restaurant working/order state.
     */
    val currentRestaurantFlow: StateFlow<OrderingState>

    /**
     * Current selected delivery rule by user.
     */
    val selectedDeliveryRuleFlow: StateFlow<DeliveryRuleBase?>

    /**
     * Current menu categories flow.
     */
    val menuFlow: StateFlow<List<RestaurantMenuCategory>?>

    /**
     * Flow of the toggle flag.
     */
    fun getToggleFlow(): StateFlow<Boolean>

    /**
     * Sets the toggle flag to true.
     */
    fun toggleFlag()

    /**
     * Delivery rule that was selected before the last change.
     */
    fun getPreviousDeliveryRule(): DeliveryRuleBase?

    /**
     * Last known delivery rule type.
     */
    fun getDeliveryRuleType(): DeliveryRuleType

    /**
     * Fetches additional item info by item id.
     */
    suspend fun getAdditionalInformation(itemId: Int): Result<ItemInformation?>

    /**
     * Sets the current restaurant state.
     */
    fun setCurrentRestaurant(restaurant: OrderingState)

    /**
     * Sets selected delivery option.
     */
    fun setSelectedDeliveryRule(deliveryRule: DeliveryRuleBase?)

    /**
     * Sets the delivery rule type.
     */
    fun setDeliveryRuleType(rule: DeliveryRuleType)
}
