// Stand-in for the backend's restaurant catalogue (see Backend.kt): the restaurants, menus, cities,
// company addresses, coupons, issued money cards and restaurant groups of
// stubs/src/main/resources/backend/data.json, and the rules computed from them (opening hours,
// delivery areas, distances, the JSON shapes the app's restaurant models read).
package backend

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object Catalog {
    data class Data(
        val restaurants: List<Res> = emptyList(),
        val cities: List<CityRec> = emptyList(),
        val companyAddresses: List<CompanyAddressRec> = emptyList(),
        val coupons: List<CouponRec> = emptyList(),
        val moneyCards: List<IssuedCard> = emptyList(),
        val groups: List<Group> = emptyList(),
        val announcements: List<Announcement> = emptyList(),
        val marketingBanners: List<Banner> = emptyList(),
        /** The users' benefits (the app's Benefits: its page, PageUrl, in Hebrew and English), as the user JSON carries them. */
        val benefits: Map<String, Any>? = null,
    )

    /** A marketing banner shown on the restaurant list of a city (cityId 0: every city). */
    data class Banner(val id: Int, val cityId: Int = 0, val header: String, val body: String = "", val imageUrl: String = "",
        val link: String = "", val displayTimeInSeconds: Int = 5)

    data class Res(
        val id: Int, val name: String, val city: String, val address: String, val lat: Double, val lng: Double,
        val phone: String = "", val cuisines: List<String> = emptyList(), val businessType: String = "Restaurant",
        val kosher: Boolean = false, val vegan: Boolean = false, val glutenFree: Boolean = false,
        val environmentFriendly: Boolean = false, val isNew: Boolean = false, val tags: List<String> = emptyList(),
        val delivery: Delivery? = null, val pickup: Pickup? = null, val dineIn: Boolean = false,
        val hours: List<Hours> = emptyList(), val rank: Double = 0.0, val reviewCount: Int = 0,
        val logo: String = "", val cover: String = "", val about: String = "", val groupId: Int = 0,
        val couponId: Int = 0, val tipEnabled: Boolean = false, val categories: List<Category> = emptyList(),
        /** The code a representative gives out to let an order below the minimum or outside the hours through; empty: none. */
        val permitCode: String = "",
    )

    data class Delivery(val fee: Double, val minimum: Double, val minutes: Int, val radiusKm: Double, val freeAbove: Double = 0.0)
    data class Pickup(val minimum: Double = 0.0, val minutes: Int = 15)

    /** Opening hours: days are 0 (Sunday) to 6 (Saturday); close before open runs past midnight, close = open all day. */
    data class Hours(val days: List<Int>, val open: String, val close: String)
    data class Category(val id: Int, val name: String, val description: String = "", val dishes: List<DishRec> = emptyList())
    data class DishRec(
        val id: Int, val name: String, val description: String = "", val price: Double, val image: String = "",
        val popular: Boolean = false, val unit: String = "None", val ageRestricted: Boolean = false,
        val info: Map<String, String> = emptyMap(), val choices: List<Choice> = emptyList(),
    )
    data class Choice(val id: Int, val text: String, val maxPicks: Int = 1, val forced: Boolean = false, val subs: List<Sub> = emptyList())
    data class Sub(val id: Int, val name: String, val price: Double = 0.0)
    data class CityRec(val id: Int, val name: String, val bigCity: Boolean = false, val lat: Double = 0.0, val lng: Double = 0.0, val streets: List<StreetRec> = emptyList())
    data class StreetRec(val id: Int, val name: String, val lat: Double = 0.0, val lng: Double = 0.0)
    data class CompanyAddressRec(val id: Int, val address: String, val cityId: Int, val streetId: Int, val houseNumber: String, val lat: Double, val lng: Double)
    data class CouponRec(
        val id: Int, val code: String, val type: String, val value: Int, val validFrom: String, val validTill: String,
        val timesPerUser: Int = 0, val minimumOrder: Double = 0.0, val restaurants: List<Int> = emptyList(),
        val forAllUsers: Boolean = false, val details: String = "",
    )
    data class IssuedCard(val number: String, val companyId: String, val name: String, val monthlyBudget: Double)
    data class Group(val id: Int, val name: String, val description: String = "", val type: String = "Chain", val image: String = "")
    data class Announcement(val cityId: Int = 0, val title: String, val body: String, val imageUrl: String = "")

    lateinit var data: Data
        private set

    fun load() {
        val stream = Catalog::class.java.getResourceAsStream("/backend/data.json")
            ?: java.io.File("stubs/src/main/resources/backend/data.json").inputStream()
        data = jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).readValue(stream)
    }

    fun restaurant(id: Int): Res = data.restaurants.firstOrNull { it.id == id }
        ?: throw Failure(404, "RESTAURANT_NOT_FOUND", "No restaurant $id")

    fun dish(res: Res, dishId: Int): Pair<Category, DishRec> = res.categories.firstNotNullOfOrNull { c -> c.dishes.firstOrNull { it.id == dishId }?.let { c to it } }
        ?: throw Failure(404, "DISH_NOT_FOUND", "No dish $dishId at restaurant ${res.id}")

    fun dishAnywhere(dishId: Int): Pair<Res, DishRec>? = data.restaurants.firstNotNullOfOrNull { r ->
        r.categories.flatMap { it.dishes }.firstOrNull { it.id == dishId }?.let { r to it }
    }

    /** Distance in kilometres (haversine). */
    fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = 6371.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 2 * r * asin(sqrt(a))
    }

    fun day(now: LocalDateTime) = now.dayOfWeek.value % 7

    /** The opening range that holds [now], if any. */
    fun openRange(res: Res, now: LocalDateTime = LocalDateTime.now()): Hours? = res.hours.firstOrNull { h ->
        val open = LocalTime.parse(h.open)
        val close = LocalTime.parse(h.close)
        val t = now.toLocalTime()
        if (close > open) day(now) in h.days && t >= open && t < close
        // Past midnight: open from [open] on one of the days, or before [close] on the day after.
        else (day(now) in h.days && t >= open) || ((day(now) + 6) % 7 in h.days && t < close)
    }

    fun isOpen(res: Res, now: LocalDateTime = LocalDateTime.now()) = openRange(res, now) != null

    fun deliversTo(res: Res, lat: Double, lng: Double) =
        res.delivery != null && distanceKm(res.lat, res.lng, lat, lng) <= res.delivery.radiusKm

    fun openTimes(res: Res) = (0..6).map { d ->
        mapOf("dayOfWeek" to d + 1, "ranges" to res.hours.filter { d in it.days }.map { mapOf("startTime" to it.open, "endTime" to it.close) })
    }

    fun cuisineMap(res: Res) = res.cuisines.associateWith { it }

    fun tags(res: Res): List<String> = (res.tags + listOfNotNull(
        "KOSHER".takeIf { res.kosher }, "NEW".takeIf { res.isNew },
        "ENVIRONMENT_FRIENDLY".takeIf { res.environmentFriendly }, "DISCOUNT_COUPON".takeIf { res.couponId > 0 },
    )).distinct()

    /** A restaurant as the restaurant list reads it (DeliveryRestaurant), seen from [lat]/[lng] for [route] (1, 2, 3). */
    fun listItem(res: Res, route: Int, lat: Double?, lng: Double?): Map<String, Any?> {
        val range = openRange(res)
        val distance = if (lat != null && lng != null) distanceKm(res.lat, res.lng, lat, lng) else 0.0
        val d = res.delivery
        return linkedMapOf(
            "ID" to res.id, "CrossPlatformRestaurantId" to "res-${res.id}", "Name" to res.name, "CityName" to res.city,
            "localizationNames" to mapOf("en" to res.name, "he" to res.name),
            "GeoPoint" to mapOf("Latitude" to res.lat, "Longitude" to res.lng), "Address" to res.address,
            "Cuisines" to cuisineMap(res), "LogoImageUrl" to res.logo, "CoverImageUrl" to res.cover, "CardImageUrl" to res.cover,
            "Rank" to mapOf("Count" to res.reviewCount, "Score" to res.rank),
            "ActivityTimes" to mapOf("isCurrentlyOpen" to (range != null), "startTime" to (range?.open ?: ""), "endTime" to (range?.close ?: "")),
            "Tags" to tags(res), "DistanceFromUser" to distance,
            "MinimumOrder" to (if (route == 1) d?.minimum else res.pickup?.minimum ?: 0.0),
            "MinimumForASAPOrder" to (if (route == 1) d?.minimum else res.pickup?.minimum ?: 0.0),
            "Phone" to res.phone, "SelectedRoute" to route, "FutureOrdersAvailable" to true, "HasActiveAsapRule" to (range != null),
            "DeliveryTime" to (if (route == 1) d?.minutes else res.pickup?.minutes ?: 0),
            "DeliveryPrice" to (if (route == 1) d?.fee else 0.0), "DeliveryPriceBeforeCompanyDiscount" to (if (route == 1) d?.fee else 0.0),
            "MinOrderTotalForDeliveryFeeDiscount" to (d?.freeAbove ?: 0.0), "BusinessType" to res.businessType,
            "RestaurantCollections" to emptyList<Any>(), "IsScoober" to false,
            "Offers" to listOfNotNull(data.coupons.firstOrNull { it.id == res.couponId }?.let {
                mapOf("couponCode" to it.code, "condition" to it.details, "amount" to it.value, "couponId" to it.id)
            }),
        )
    }

    /** A restaurant's page data (RestaurantResponse of v2/Restaurants/{id}). */
    fun details(res: Res, lat: Double?, lng: Double?): Map<String, Any?> {
        val open = isOpen(res)
        val d = res.delivery
        val rules = if (d == null) emptyList() else listOf(
            mapOf(
                "id" to res.id * 10 + 1, "type" to "Asap", "isActiveNow" to open, "minimumOrder" to d.minimum, "deliveryFee" to d.fee,
                "deliveryFeeBeforeDiscount" to d.fee, "deliveryFeeAfterDiscount" to d.fee, "minimumOrderForDeliveryFeeDiscount" to d.freeAbove,
            ),
            mapOf(
                "id" to res.id * 10 + 2, "type" to "Future", "isActiveNow" to true, "minimumOrder" to d.minimum, "deliveryFee" to d.fee,
                "deliveryFeeBeforeDiscount" to d.fee, "deliveryFeeAfterDiscount" to d.fee, "minimumOrderForDeliveryFeeDiscount" to d.freeAbove,
            ),
        )
        return linkedMapOf(
            "id" to res.id, "name" to res.name, "cityName" to res.city, "address" to res.address, "addressLat" to res.lat, "addressLong" to res.lng,
            "phoneNumber" to res.phone, "cuisineTypes" to cuisineMap(res), "businessType" to res.businessType,
            "isKosher" to res.kosher, "isVegan" to res.vegan, "isGlutenFree" to res.glutenFree, "isEnvironmentFriendly" to res.environmentFriendly,
            "isNewRes" to res.isNew, "isDeliveryEnabled" to (d != null), "isDiningRoomRes" to res.dineIn, "isTipEnabled" to res.tipEnabled,
            "isVoucherEnabled" to false, "isScoober" to false, "isTerminalEnabled" to false, "showPackingOption" to false,
            "rank" to mapOf("numOfReviews" to res.reviewCount, "totalRank" to res.rank),
            "profileImages" to listOf(mapOf("imageUrl" to res.cover, "appType" to "Android")), "logoUrl" to res.logo,
            "deliveryOpenTimes" to (if (d != null) openTimes(res) else emptyList()),
            "pickupOpenTimes" to (if (res.pickup != null) openTimes(res) else emptyList()),
            "deliveryRules" to rules,
            "pickupRule" to res.pickup?.let { mapOf("minimumOrder" to it.minimum, "isActiveNow" to open, "timeToPickupInMinutes" to it.minutes) },
            "asapDeliveryTimeInMinutes" to (d?.minutes ?: 0), "defaultDeliveryRuleType" to (if (open) "Asap" else "Future"),
            "availableFutureDatesAndTimes" to futureDates(res).map { (date, times) ->
                mapOf("date" to date, "formatedDate" to date, "times" to times, "timesWithTimeRanges" to times.associateWith { it }, "ruleId" to res.id * 10 + 2)
            },
            "futureDeliveryDefaultTime" to (futureDates(res).firstOrNull()?.second?.firstOrNull() ?: ""),
            "distanceFromUser" to (if (lat != null && lng != null) distanceKm(res.lat, res.lng, lat, lng) else 0.0),
            "discountCouponPercent" to (data.coupons.firstOrNull { it.id == res.couponId && it.type == "Percent" }?.value ?: -1),
            "discounts" to listOfNotNull(data.coupons.firstOrNull { it.id == res.couponId }?.let { mapOf("id" to it.id.toString(), "title" to it.details) }),
            "orderRemarks" to mapOf("isRequired" to false, "isVisible" to true, "title" to "Notes for the restaurant"),
            "announcement" to "", "tempClosedReason" to Store.tempClosed[res.id].orEmpty(),
        )
    }

    /** The next three days' half-hour slots inside the opening hours (dd/MM/yyyy, HH:mm). */
    fun futureDates(res: Res): List<Pair<String, List<String>>> {
        val now = LocalDateTime.now()
        return (0..2).map { now.toLocalDate().plusDays(it.toLong()) }.map { date ->
            val times = (0 until 48).map { date.atStartOfDay().plusMinutes(30L * it) }
                .filter { it.isAfter(now.plusMinutes(30)) && isOpen(res, it) }
                .map { "%02d:%02d".format(it.hour, it.minute) }
            "%02d/%02d/%d".format(date.dayOfMonth, date.monthValue, date.year) to times
        }.filter { it.second.isNotEmpty() }
    }

    /** A dish as the menu and the cart read it (Dish); [chosen] maps choice ids to the chosen sub ids. */
    fun dishJson(res: Res, cat: Category, dish: DishRec, chosen: Map<Int, List<Int>> = emptyMap()): LinkedHashMap<String, Any?> {
        val subsPrice = dish.choices.sumOf { c -> c.subs.filter { it.id in chosen[c.id].orEmpty() }.sumOf { it.price } }
        return linkedMapOf(
            "DishId" to dish.id, "DishName" to dish.name, "DishDescription" to dish.description, "DishPrice" to dish.price,
            "CategoryID" to cat.id, "DishOwnerId" to res.id, "DishImageUrl" to dish.image, "popular" to dish.popular,
            "ThereAreNoChoices" to dish.choices.isEmpty(), "measurementUnit" to dish.unit, "AgeRestricted" to dish.ageRestricted,
            "RestrictionAge" to (if (dish.ageRestricted) "18" else ""), "EnableComment" to true,
            "SingleDishPriceWithSubs" to dish.price + subsPrice,
            "Choices" to dish.choices.map { c ->
                val subs = c.subs.map { s ->
                    mapOf("ID" to s.id, "Name" to s.name, "Price" to s.price, "IsSubChosen" to (s.id in chosen[c.id].orEmpty()))
                }
                mapOf(
                    "ID" to c.id, "TextBeforeChoosing" to c.text, "TextAfterChoosing" to c.text, "MaxPicksAllowed" to c.maxPicks,
                    "IsForced" to c.forced, "Subs" to subs, "SubsChosen" to subs.filter { it["IsSubChosen"] == true },
                )
            },
        )
    }

    fun menu(res: Res) = mapOf(
        "resId" to res.id,
        "hasAdditionalInformation" to res.categories.any { c -> c.dishes.any { it.info.isNotEmpty() } },
        "categories" to res.categories.map { c ->
            mapOf("CategoryID" to c.id, "CategoryName" to c.name, "CategoryDesc" to c.description,
                "DishList" to c.dishes.filter { it.id !in Store.offMenu }.map { dishJson(res, c, it) })
        },
    )
}
