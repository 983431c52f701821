/*
 * Serves restaurant data and keeps ordering state in memory, answering both RestaurantRepository
 * and DishCategoryLookup from one instance. Network loaders run through safeCall and convert
 * responses into Result. getMenu also refreshes the dish-to-category map, the
 * additional-information flag and menuFlow, and may put a popular-dishes category in front.
 * Delivery rule, previous rule, rule type, ordering state and the toggle flag change only through
 * their setters, so each getter or flow reports the last value set.
 */
package app.restaurant.api

import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import com.alvora.tbapp.features.restaurants.models.review.RestaurantReviewsWrapper
import app.config3.ParamsProvider
import app.coroutines.CoroutineDispatchers
import app.extensions.safeCall
import app.extensions.toError
import app.extensions.toResult
import app.menu.usecases.ValueMatcher
import app.flowstate.Result2 as Result
import app.network.ApiResponse
import app.restaurant.menu.OrderingState
import com.alvora.tbapp.features.restaurants.menu.about.models.RestaurantAbout
import com.alvora.tbapp.features.dish.additioninformation.models.ItemInformation
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType
import com.alvora.tbapp.features.restaurants.models.DeliveryRulesItem
import com.alvora.tbapp.features.restaurants.models.PickupRule
import com.alvora.tbapp.features.restaurants.models.RestaurantResponse
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.SetRestaurantInOrderBody
import delivery.rules.DeliveryRuleBase
import feature.flags.FeatureType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * restaurantService handles reviews, restaurant info and order setup, while api handles menu,
 * restaurant details and item information; featureFlags is read only by getMenu.
 */
class RestaurantRepositoryImpl constructor(
    private val restaurantService: RestaurantApi2,
    private val api: RestaurantApi,
    private val featureFlags: ValueMatcher,
    private val dispatcherProvider: CoroutineDispatchers
) : RestaurantRepository, DishCategoryLookup {

    /**
     * Overwritten only by a successful getMenu, so it is false until then and a failed load leaves
     * the previous value.
     */
    private var hasAdditionalInformation: Boolean = false
    private var previousDeliveryRule: DeliveryRuleBase? = null
    /**
     * Maps a dish id to its menu category name; every access synchronizes on this map, and a dish
     * listed in two categories keeps the later category's name.
     */
    private val dishCategories = hashMapOf<Int, String>()
    private val mutableCurrentOrderingState: MutableStateFlow<OrderingState> =
        MutableStateFlow(OrderingState.OrderingFailed)
    /**
     * Starts as an empty list and is never set to null here, although the interface declares the
     * flow nullable.
     */
    private val mutableMenuState = MutableStateFlow<List<RestaurantMenuCategory>>(emptyList())
    private var deliveryRuleType: DeliveryRuleType = DeliveryRuleType.Asap
    private val mutableSelectedDeliveryRule: MutableStateFlow<DeliveryRuleBase?> =
        MutableStateFlow(null)
    private val toggleFlagState = MutableStateFlow(false)
    /**
     * This is the same flow object as toggleFlagState; toggleFlag only ever sets it to true, and
     * nothing here resets it.
     */
    private val toggleFlow = toggleFlagState

    override fun hasAdditionalInformation(): Boolean = hasAdditionalInformation
    override val currentRestaurantFlow: StateFlow<OrderingState> = mutableCurrentOrderingState
    override val selectedDeliveryRuleFlow: StateFlow<DeliveryRuleBase?> = mutableSelectedDeliveryRule
    override val menuFlow = mutableMenuState

    override fun setCurrentRestaurant(restaurant: OrderingState) {
        mutableCurrentOrderingState.value = restaurant
    }

    override fun setSelectedDeliveryRule(deliveryRule: DeliveryRuleBase?) {
        // The current selection is read before it is overwritten, so previousDeliveryRule holds
        // the rule active just before this call; passing null clears the selection but still
        // records the old rule.
        previousDeliveryRule = mutableSelectedDeliveryRule.value?.let(::normalizeDeliveryRule)
        mutableSelectedDeliveryRule.value = deliveryRule?.let(::normalizeDeliveryRule)
    }

    override fun getPreviousDeliveryRule(): DeliveryRuleBase? {
        return previousDeliveryRule
    }

    override fun getDeliveryRuleType(): DeliveryRuleType {
        return deliveryRuleType
    }

    override fun toggleFlag() {
        toggleFlagState.update { true }
    }

    override suspend fun getRestaurantReviews(
        restaurantId: Int,
        skip: Int
    ): Result<RestaurantReviewsWrapper> = safeCall {
        val params = ParamsProvider.defaultParams()
        restaurantService.getRestaurantReviews(restaurantId, skip, params).toResult()
    }

    override suspend fun getAdditionalInformation(itemId: Int): Result<ItemInformation?> =
        safeCall { api.getItemInformation(itemId).toResult() }

    override fun setDeliveryRuleType(deliveryRuleType: DeliveryRuleType) {
        this.deliveryRuleType = deliveryRuleType
    }

    /**
     * Rebuilds DeliveryRulesItem and PickupRule through copy, keeping their current values and a
     * rebuilt orderTime, so the stored rule is a new instance rather than the caller's object;
     * other rule types are stored as given.
     */
    private fun normalizeDeliveryRule(deliveryRule: DeliveryRuleBase): DeliveryRuleBase =
        when (deliveryRule) {
            is DeliveryRulesItem -> deliveryRule.copy(
                isSelected = deliveryRule.isSelected,
                isOrderTypeShown = deliveryRule.isOrderTypeShown,
                orderTime = deliveryRule.orderTime?.copyOrderTime()
            )

            is PickupRule -> deliveryRule.copy(
                isSelected = deliveryRule.isSelected,
                isOrderTypeShown = deliveryRule.isOrderTypeShown,
                orderTime = deliveryRule.orderTime?.copyOrderTime()
            )

            else -> deliveryRule
        }

    /**
     * Asap returns the shared OrderTime.Asap, while Future is rebuilt through copy with the same
     * date, time and range.
     */
    private fun OrderTime.copyOrderTime(): OrderTime =
        when (this) {
            is OrderTime.Asap -> OrderTime.Asap
            is OrderTime.Future -> copy(date = date, time = time, timeRange = timeRange)
        }

    override suspend fun setRestaurantInOrder(
        restaurantId: Int,
        configurationType: String,
        selectedRequestRoute: SelectedRoute,
        deliveryRuleType: DeliveryRuleType
    ): Result<ShoppingCart> {
        return safeCall {
            // configurationType is sent as the cart guid in the request body, next to the rule
            // type and route, which are passed by position.
            val body = SetRestaurantInOrderBody(
                deliveryRuleType,
                selectedRequestRoute,
                resId = restaurantId,
                shoppingCartGuid = configurationType
            )

            val params = ParamsProvider.defaultParams()
            restaurantService.setRestaurantInOrder(body, params).toResult()
        }
    }

    override fun getToggleFlow(): StateFlow<Boolean> {
        return toggleFlow
    }

    /**
     * Reads under the same lock that getMenu holds while rebuilding, so it sees the previous map
     * or the new one, never a half-filled one; returns null when the dish was absent from the last
     * successful menu.
     */
    override fun getCategoryName(dishId: Int): String? {
        return synchronized(dishCategories) { dishCategories[dishId] }
    }

    override suspend fun getRestaurantResponse(
        restaurantId: Int,
        deliveryRuleId: Int,
        lat: Double,
        lon: Double
    ): Result<RestaurantResponse> {
        return safeCall {
            // deliveryRuleId is sent as addressId, and named arguments map lat and lon onto the
            // API's longitude-first parameter order.
            val response = api.getRestaurant(
                restaurantId,
                addressId = deliveryRuleId,
                longitude = lon,
                latitude = lat
            )
            response.toResult()
        }
    }

    /**
     * Unlike the other loaders, this is not wrapped in safeCall: the service returns the body
     * directly, so a failed call throws to the caller.
     */
    override suspend fun getRestaurantInfo(restaurantId: Int): Result<RestaurantAbout> =
        Result.Success(restaurantService.getRestaurantAbout(
            restaurantId,
            ParamsProvider.defaultParams()
        ))

    override suspend fun getMenu(
        restaurantId: Int,
        cityCode: String,
        deliveryRuleId: Int?,
        businessType: BusinessType
    ): Result<List<RestaurantMenuCategory>> = safeCall {
        withContext(dispatcherProvider.io) {
            // A null deliveryRuleId is sent as addressId -1, and cityCode goes into the dateTime
            // query parameter; the whole load runs on the IO dispatcher.
            val response = api.getMenu(
                restaurantId,
                addressId = deliveryRuleId ?: -1,
                dateTime = cityCode
            )
            if (response is ApiResponse.Success) {
                var categories: List<RestaurantMenuCategory> = response.data.categoriesList
                // Clearing and refilling happen inside one lock. The map is built before any
                // popular section is added, so popular dishes still resolve to their own category
                // names.
                synchronized(dishCategories) {
                    dishCategories.clear()
                    categories.forEach { category ->
                        category.dishList.forEach { dish ->
                            dishCategories[dish.dishId] = category.name
                        }
                    }
                }
                hasAdditionalInformation = response.data.hasAdditionalInformation
                // The popular section is built when this flag check does not match or when the
                // business is a grocery store; when the flag matches for any other business type,
                // the list stays empty.
                val isPopularTagEnabled =
                    featureFlags.matches(FeatureType.BooleanFeatureType, "popular_dishes_tag")
                val popularDishes =
                    if (!isPopularTagEnabled || businessType == BusinessType.GROCERY_STORE) {
                        val allDishes = mutableListOf<Dish>()
                        for (category in categories) {
                            allDishes.addAll(category.dishList)
                        }
                        // Keeps dishes that are marked popular and have a positive score, highest
                        // score first; for scores 7, 0 and 3 the result is 7 then 3. sortedWith is
                        // stable, so equal scores keep menu order, and a dish listed in several
                        // categories appears once per listing.
                        allDishes.filter { it.popularityScore > 0 && it.popular }
                            .sortedWith(DishPopularityComparator())
                    } else listOf()
                // The category is added only when the popular list is non-empty, and then always
                // as the first entry, so menuFlow and the caller get the same list.
                if (popularDishes.isNotEmpty()) {
                    val popularCategory = RestaurantMenuCategory(
                        name = "PopularDishes",
                        dishList = popularDishes
                    )
                    categories = listOf(popularCategory) + categories
                }
                mutableMenuState.value = categories
                Result.Success(categories)
            } else {
                // On any non-success response, the map, the flag and menuFlow keep their values
                // from the previous load.
                val error = toError(response)
                Result.Failed(error)
            }
        }
    }
}
