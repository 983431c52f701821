// Stand-in for the backend's ordering endpoints (see Backend.kt): the restaurant list and search, a
// restaurant's page, menu and reviews, the shopping cart (dishes, address, tip, coupon, pricing),
// submitting orders (payments checked and charged through Money) and the orders' status and history.
package backend

import backend.Catalog.Res
import backend.Store.Cart
import backend.Store.Order
import java.time.format.DateTimeFormatter

object Shop {
    private val day = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    private val time = DateTimeFormatter.ofPattern("HH:mm")

    private fun route(value: String?): Int = when (value?.lowercase()) {
        "1", "delivery" -> 1
        "2", "pickup" -> 2
        "3", "sitting" -> 3
        else -> 1
    }

    /** The restaurants [route] offers around [lat]/[lng] (pickup and dine-in within [box] when given), filtered and ordered. */
    fun search(route: Int, lat: Double, lng: Double, box: List<Double>?, filters: List<String>, orderBy: String?, text: String? = null): List<Res> {
        val found = Catalog.data.restaurants.filter { r ->
            when (route) {
                1 -> Catalog.deliversTo(r, lat, lng)
                else -> (if (route == 2) r.pickup != null else r.dineIn) && (box?.let { (top, bottom, left, right) ->
                    r.lat in bottom..top && r.lng in left..right
                } ?: (Catalog.distanceKm(r.lat, r.lng, lat, lng) <= 10.0))
            }
        }.filter { r -> filters.all { f -> matches(r, f) } }
            .filter { r -> text.isNullOrBlank() || r.name.contains(text, true) || r.cuisines.any { it.contains(text, true) } ||
                r.categories.any { c -> c.dishes.any { it.name.contains(text, true) } } }
        val distance = { r: Res -> Catalog.distanceKm(r.lat, r.lng, lat, lng) }
        val sorted = when (orderBy?.lowercase()) {
            "rank", "rating" -> found.sortedByDescending { it.rank }
            "deliverytime" -> found.sortedBy { it.delivery?.minutes ?: it.pickup?.minutes ?: 0 }
            "minimumorder" -> found.sortedBy { it.delivery?.minimum ?: 0.0 }
            "deliveryprice" -> found.sortedBy { it.delivery?.fee ?: 0.0 }
            else -> found.sortedBy(distance)
        }
        // Open restaurants first, keeping the order within each group.
        return sorted.sortedBy { !Catalog.isOpen(it) }
    }

    private fun matches(r: Res, filter: String): Boolean = when (filter.lowercase().replace("_", "").replace(" ", "")) {
        "kosher" -> r.kosher
        "vegan" -> r.vegan
        "glutenfree" -> r.glutenFree
        "new", "newrestaurants" -> r.isNew
        "environmentfriendly" -> r.environmentFriendly
        "discount", "discountcoupon", "coupons" -> r.couponId > 0
        "open", "opennow" -> Catalog.isOpen(r)
        "grocery", "groceries", "grocerystore" -> r.businessType == "GroceryStore"
        "restaurant", "restaurants" -> r.businessType == "Restaurant"
        "freedelivery" -> r.delivery?.fee == 0.0
        else -> r.cuisines.any { it.equals(filter, true) } || r.tags.any { it.equals(filter, true) }
    }

    // ---------------------------------------------------------------- cart

    class Priced(val res: Res?, val subTotal: Double, val delivery: Double, val discount: Double, val tip: Double, val coupon: Catalog.CouponRec?) {
        val total get() = (subTotal + delivery - discount + tip).coerceAtLeast(0.0)
        fun billing() = Store.Billing(subTotal, delivery, discount, tip)
    }

    fun linePrice(res: Res, d: Store.CartDish): Double {
        val dish = Catalog.dish(res, d.dishId).second
        return (dish.price + dish.choices.sumOf { c -> c.subs.filter { it.id in d.chosen[c.id].orEmpty() }.sumOf { it.price } }) * d.quantity
    }

    fun price(cart: Cart): Priced {
        val res = Catalog.data.restaurants.firstOrNull { it.id == cart.resId }
        val sub = if (res == null) 0.0 else cart.dishes.sumOf { linePrice(res, it) }
        val d = res?.delivery
        val fee = if (cart.route != 1 || d == null || cart.dishes.isEmpty() || (d.freeAbove > 0 && sub >= d.freeAbove)) 0.0 else d.fee
        val coupon = Catalog.data.coupons.firstOrNull { it.id == cart.couponId }?.takeIf { Money.couponApplies(it, cart, sub) == null }
        val discount = when (coupon?.type) {
            "Percent" -> sub * coupon.value / 100.0
            "Amount" -> minOf(coupon.value.toDouble(), sub)
            "FreeDelivery" -> fee
            else -> 0.0
        }
        return Priced(res, sub, fee, discount, cart.tip, coupon)
    }

    /** The cart as the app's ShoppingCart model reads it, priced now. */
    fun cartJson(cart: Cart): Map<String, Any?> {
        val p = price(cart)
        val res = p.res
        val lines = arrayListOf(mapOf("Type" to 1, "Amount" to p.subTotal, "Caption" to "Subtotal", "Index" to 0))
        if (cart.route == 1 && res?.delivery != null) lines.add(mapOf("Type" to 3, "Amount" to p.delivery, "Caption" to "Delivery", "Index" to 1))
        if (p.coupon != null) lines.add(mapOf("Type" to 4, "Amount" to -p.discount, "Caption" to "Coupon ${p.coupon.code}", "Index" to 2))
        if (p.tip > 0) lines.add(mapOf("Type" to 0, "Amount" to p.tip, "Caption" to "Tip", "Index" to 3))
        lines.add(mapOf("Type" to 5, "Amount" to p.total, "Caption" to "Total", "Index" to 4, "IsImportantPaymentType" to true))
        return linkedMapOf(
            "ShoppingCartGuid" to cart.guid, "ResId" to cart.resId,
            "DishList" to (if (res == null) emptyList() else cart.dishes.map { dishInCart(res, it) }),
            "BillingLines" to lines, "DiscountCouponSupported" to true, "HasDiscountCouponBillingLine" to (p.coupon != null),
            "DiscountPrecentCouponAmount" to (if (p.coupon?.type == "Percent") p.coupon.value else 0),
            "DiscountCoupon" to p.coupon?.let { Money.couponJson(it, null) },
            "ShowTipSelection" to (res?.tipEnabled == true && cart.route == 1),
            "ResLimitations" to res?.let {
                mapOf("DeliveryMinOrder" to (it.delivery?.minimum ?: 0.0), "DeliveryMinOrderStr" to "%.2f".format(it.delivery?.minimum ?: 0.0),
                    "PickUpMinOrder" to (it.pickup?.minimum ?: 0.0), "PickUpMinOrderStr" to "%.2f".format(it.pickup?.minimum ?: 0.0))
            },
            "AvailableFutureOrderDates" to (res?.let { r ->
                Catalog.futureDates(r).map { (date, times) -> mapOf("FutureDate" to date, "FormattedFutureDate" to date, "Times" to times.map { mapOf("TimeKey" to it, "TimeValue" to it) }) }
            } ?: emptyList()),
            "FutureDateStr" to cart.futureDate, "FutureTimeStr" to cart.futureTime, "NotesForClient" to cart.notes,
            "DeliveryFeeBeforeDiscounts" to (if (cart.route == 1) res?.delivery?.fee ?: 0.0 else 0.0),
        )
    }

    private fun dishInCart(res: Res, d: Store.CartDish): Map<String, Any?> {
        val (cat, dish) = Catalog.dish(res, d.dishId)
        val owner = Store.users[d.assignedUserId]
        return Catalog.dishJson(res, cat, dish, d.chosen).apply {
            put("Quantity", d.quantity); put("OrderIndex", d.index); put("DishNotes", d.notes)
            put("TotalDishViewPrice", linePrice(res, d)); put("TotalPriceAfterDiscount", linePrice(res, d))
            put("AssignedUserId", d.assignedUserId); put("AssignedUserName", owner?.let { "${it.firstName} ${it.lastName}".trim() }.orEmpty())
        }
    }

    /** Reads the chosen subs of a submitted dish and checks them against the menu (forced choices, most picks). */
    private fun chosen(res: Res, dishId: Int, choices: List<Pair<Int, List<Int>>>): Map<Int, List<Int>> {
        val dish = Catalog.dish(res, dishId).second
        val map = choices.toMap()
        for (c in dish.choices) {
            val picked = map[c.id].orEmpty()
            if (picked.any { p -> c.subs.none { it.id == p } }) throw Failure(400, "INVALID_CHOICE", "Unknown option for \"${c.text}\"")
            if (c.forced && picked.isEmpty()) throw Failure(400, "CHOICE_REQUIRED", "\"${c.text}\" must be chosen")
            if (c.maxPicks > 0 && picked.size > c.maxPicks) throw Failure(400, "TOO_MANY_PICKS", "At most ${c.maxPicks} for \"${c.text}\"")
        }
        return map.filterValues { it.isNotEmpty() }
    }

    private fun cartFor(c: Call, resId: Int?): Cart {
        val cart = c.cart()
        if (resId != null && resId > 0 && cart.resId != resId) {
            if (cart.dishes.isNotEmpty()) cart.dishes.clear()
            cart.resId = Catalog.restaurant(resId).id
        }
        return cart
    }

    // ---------------------------------------------------------------- orders

    fun orderJson(o: Order): Map<String, Any?> {
        val res = Catalog.restaurant(o.resId)
        val b = o.billing
        return linkedMapOf(
            "orderId" to o.id, "orderTotal" to b.total.toInt(), "orderStatus" to o.status(), "shareOrderEnabled" to o.active, "deliveryMethod" to listOf("", "Delivery", "Pickup", "Sitting")[o.route],
            "orderDate" to o.placed.format(day), "orderTime" to o.placed.format(time),
            "arrivalOrderDate" to o.placed.plusMinutes(eta(res, o).toLong()).format(day), "arrivalOrderTime" to o.placed.plusMinutes(eta(res, o).toLong()).format(time),
            "isFutureOrder" to o.future.isNotEmpty(), "orderDiscountValue" to b.discount.toInt(),
            "isBarcodeOrder" to (o.barcode != null), "barcode" to o.barcode,
            "couponCode" to (Catalog.data.coupons.firstOrNull { it.id == o.couponId }?.code ?: ""),
            "restaurant" to mapOf("restaurantId" to res.id, "restaurantName" to res.name, "restaurantPhone" to res.phone, "restaurantCity" to res.city,
                "location" to mapOf("Latitude" to res.lat, "Longitude" to res.lng), "fullAddress" to "${res.address}, ${res.city}",
                "restaurantLogoUrl" to res.logo, "BusinessType" to res.businessType),
            "address" to o.address?.let { mapOf("addressId" to it.id, "cityName" to it.cityName, "streetName" to it.streetName, "houseNumber" to it.houseNumber,
                "comments" to it.comments, "cellular" to it.phone, "location" to mapOf("Latitude" to it.lat, "Longitude" to it.lng), "addressCompanyId" to it.companyAddressId) },
            "dishes" to o.dishes.map { d ->
                val (cat, dish) = Catalog.dish(res, d.dishId)
                mapOf("dishId" to dish.id, "dishCategoryId" to cat.id, "dishName" to dish.name, "dishCategory" to cat.name, "quantity" to d.quantity,
                    "dishPrice" to dish.price * d.quantity, "subsPrice" to linePrice(res, d) - dish.price * d.quantity, "remarks" to d.notes, "description" to dish.description,
                    "subs" to dish.choices.flatMap { c -> c.subs.filter { it.id in d.chosen[c.id].orEmpty() }.map { it.name } })
            },
            "orderPayments" to o.payments.map { p ->
                mapOf("paymentMethod" to listOf("Unknown", "Moneycard", "Creditcard", "Cash", "AlvoRa", "Custom", "PayPal", "ApplePay", "Unknown").getOrElse((p["method"] as Int).coerceAtLeast(0)) { "Unknown" },
                    "paymentValue" to p["sum"], "cardLastDigits" to p["lastDigits"], "IsAlvoraCredit" to (p["method"] == 4))
            },
            "billingLines" to listOfNotNull(
                mapOf("type" to "SubTotal", "amount" to b.subTotal, "priority" to 1),
                mapOf("type" to "DeliveryCharge", "amount" to b.delivery, "priority" to 2).takeIf { o.route == 1 },
                mapOf("type" to "DiscountCoupon", "amount" to -b.discount, "priority" to 3).takeIf { b.discount > 0 },
                mapOf("type" to "Tip", "amount" to b.tip, "priority" to 4).takeIf { b.tip > 0 },
                mapOf("type" to "TotalToCharge", "amount" to b.total, "priority" to 5),
            ),
            "NotesForClient" to o.remarks, "deliveryFeeBeforeDiscounts" to b.delivery,
            "privateAddressOrdersCount" to Store.orders.values.count { it.userId == o.userId && it.address?.companyAddressId == 0 },
            "orderPlacementDateTime" to o.placed.toEpochSecond(java.time.ZoneOffset.UTC).toInt(),
            "orderScheduledDateTime" to o.placed.plusMinutes(eta(res, o).toLong()).toEpochSecond(java.time.ZoneOffset.UTC).toInt(), // its arrival
        )
    }

    private fun eta(res: Res, o: Order) = if (o.route == 1) res.delivery?.minutes ?: 45 else res.pickup?.minutes ?: 15

    fun historyJson(o: Order): Map<String, Any?> {
        val res = Catalog.restaurant(o.resId)
        val review = Store.reviews[o.reviewId]
        return linkedMapOf(
            "OrderId" to o.id, "ResId" to res.id, "ResName" to res.name, "RestaurantLogoUrl" to res.logo, "RestaurantAddress" to res.address,
            "OrderAddressId" to (o.address?.id ?: 0), "OrderAddress" to (o.address?.text ?: ""), "DeliveryMethod" to o.route,
            "OrderDate" to o.placed.format(day) + " " + o.placed.format(time), "OrderPrice" to "%.2f".format(o.billing.total), "OrderPriceDecimal" to o.billing.total,
            "RestaurantOpenNow" to Catalog.isOpen(res), "EnableInsertReview" to (review == null && !o.canceled),
            "ReviewExists" to (review != null), "ReviewId" to (review?.id ?: 0), "ReviewRank" to (review?.ranking ?: 0), "ReviewText" to (review?.comments ?: ""),
            "DishList" to o.dishes.map { d ->
                val dish = Catalog.dish(res, d.dishId).second
                mapOf("DishId" to dish.id, "OrderId" to o.id, "UserId" to o.userId, "DishName" to dish.name, "DishPrice" to "%.2f".format(linePrice(res, d)),
                    "DishPriceDecimal" to linePrice(res, d), "DishCount" to d.quantity)
            },
            "DiscountCoupon" to Catalog.data.coupons.firstOrNull { it.id == o.couponId }?.let {
                mapOf("DiscountCouponId" to it.id, "DiscountValue" to it.value, "DiscountValueCost" to o.billing.discount, "OrderId" to o.id, "DiscountCouponCode" to it.code)
            },
        )
    }

    fun routes(s: Backend) {
        s.post("v3/SearchRestaurants") { c ->
            val b = c.body
            val route = route(b.str("DeliveryMethod"))
            val user = c.userOrNull()
            val address = b.int("AddressId")?.takeIf { it > 0 }?.let { id -> (user?.addresses ?: Store.users.values.flatMap { it.addresses }).firstOrNull { it.id == id } }
            val city = Catalog.data.cities.firstOrNull { it.id == b.int("CityID") }
            val street = city?.streets?.firstOrNull { it.id == b.int("StreetID") }
            val lat = b.double("Latitude")?.takeIf { it != 0.0 } ?: address?.lat ?: street?.lat ?: city?.lat
                ?: throw Failure(400, "MISSING_LOCATION", "No location for the restaurant list")
            val lng = b.double("Longitude")?.takeIf { it != 0.0 } ?: address?.lng ?: street?.lng ?: city?.lng ?: 0.0
            val bb = b.field("Boundaries")
            val box = listOf("NorthBoundary", "SouthBoundary", "WestBoundary", "EastBoundary").map { bb.double(it) }
                .takeIf { edges -> edges.all { it != null } }?.map { it!! }
            val list = search(route, lat, lng, box, b.list("Filters").map { it.asText() }, b.str("OrderBy"))
            val guid = b.str("ShoppingCartGuid")?.takeIf { Store.carts.containsKey(it) } ?: ""
            Reply.ok(mapOf("Success" to true, "ShoppingCartGuid" to guid, "Data" to mapOf(
                "Restaurants" to list.map { Catalog.listItem(it, route, lat, lng) },
                "Collections" to Catalog.data.groups.mapNotNull { g ->
                    list.filter { it.groupId == g.id }.takeIf { it.isNotEmpty() }?.let { rs ->
                        // Name is the collection's key, as the site's /minifeed/{name} links give it ("cafe-rothschild").
                        mapOf("Id" to g.id, "Title" to g.name, "Name" to g.name.lowercase().replace(' ', '-'), "Subtitle" to g.description, "ContentType" to "Restaurants", "IconUrl" to g.image, "ResIds" to rs.map { it.id })
                    }
                },
            )))
        }
        s.get("GetRestaurantsByGroupId") { c ->
            val g = Catalog.data.groups.firstOrNull { it.id == c.int("groupId") } ?: throw Failure(404, "GROUP_NOT_FOUND", "No group ${c.queryParam("groupId")}")
            val lat = c.double("latitude")
            val lng = c.double("longitude")
            Reply.ok(mapOf("restaurantGroupId" to g.id, "name" to g.name, "description" to g.description, "profileImage" to g.image, "coverImageUrl" to g.image,
                "resGroupPageType" to g.type, "restaurants" to Catalog.data.restaurants.filter { it.groupId == g.id }.map { Catalog.listItem(it, 1, lat, lng) }))
        }
        s.get("v2/Restaurants/{id}") { c ->
            Reply.ok(Catalog.details(Catalog.restaurant(c.path["id"]!!.toInt()), c.double("latitude"), c.double("longitude")))
        }
        s.get("v1/Restaurants/{id}/Menu") { c -> Reply.ok(Catalog.menu(Catalog.restaurant(c.path["id"]!!.toInt()))) }
        s.get("v1/Restaurants/ItemInformation/{itemId}") { c ->
            val (_, dish) = Catalog.dishAnywhere(c.path["itemId"]!!.toInt()) ?: throw Failure(404, "DISH_NOT_FOUND", "No dish ${c.path["itemId"]}")
            Reply.ok(mapOf("sections" to dish.info.map { (k, v) -> mapOf("title" to k, "content" to v) }))
        }
        s.get("v1/Discounts/Coupons/{couponId}") { c ->
            val cp = Catalog.data.coupons.firstOrNull { it.id == c.path["couponId"]!!.toInt() } ?: throw Failure(404, "COUPON_NOT_FOUND", "No coupon ${c.path["couponId"]}")
            val res = Catalog.data.restaurants.firstOrNull { it.couponId == cp.id }
            Reply.ok(mapOf("details" to cp.details, "expirationDate" to cp.validTill, "activityTimes" to (res?.let { Catalog.openTimes(it) } ?: emptyList())))
        }
        s.get("GetCuisineTypes") { c ->
            Reply.ok(mapOf("CuisineTypes" to Catalog.data.restaurants.flatMap { it.cuisines }.distinct().sorted().map {
                mapOf("Id" to it, "Names" to mapOf("en" to it, "he" to it, "En" to it, "He" to it), "IconImageUrl" to "")
            }))
        }
        s.get("GetRestaurantAbout") { c ->
            val r = Catalog.restaurant(c.int("resId") ?: -1)
            Reply.ok(mapOf("AboutRestaurant" to r.about, "ProfileImageURL" to r.cover, "RestaurantKoshernessLevel" to (if (r.kosher) "Kosher" else ""),
                "FeaturesList" to emptyList<Any>()))
        }
        s.get("GetRestaurantReviews") { c ->
            val resId = c.int("resId")
            val page = (c.int("reviewsPageNum") ?: 0).coerceAtLeast(0)
            val all = Store.reviews.values.filter { it.resId == resId }.sortedByDescending { it.date }
            Reply.ok(mapOf("reviewsList" to all.drop(page * 20).take(20).map {
                mapOf("ReviewText" to it.comments, "ShortUserName" to it.userName, "ReviewRank" to it.ranking.toString(), "ReviewDateString" to it.date.format(day))
            }))
        }

        // Cart
        s.get("GetNewShoppingCart") { c -> Reply.ok(cartJson(Store.newCart(c.userOrNull()))) }
        s.post("SetRestaurantInOrder") { c ->
            val cart = cartFor(c, c.bodyField("resId")?.asInt())
            cart.route = route(c.bodyField("deliveryMethod")?.asText())
            cart.ruleType = c.bodyField("deliveryRuleType")?.asText() ?: "Asap"
            Reply.ok(cartJson(cart))
        }
        s.get("GetPreFilledDish") { c ->
            val cart = c.cart()
            val res = Catalog.restaurant(c.int("ResId") ?: cart.resId)
            val index = c.int("dishIndex")
            val inCart = cart.dishes.firstOrNull { it.index == index } ?: throw Failure(404, "DISH_NOT_FOUND", "No dish $index in the cart")
            Reply.ok(dishInCart(res, inCart))
        }
        s.post("AddDish") { c ->
            val cart = cartFor(c, c.bodyField("ResId")?.asInt())
            val res = Catalog.restaurant(cart.resId)
            val d = c.bodyField("dishToSubmit") ?: throw Failure(400, "MISSING_DISH", "dishToSubmit is required")
            val dishId = d.int("ID") ?: -1
            val chosen = chosen(res, dishId, d.list("Choices").map { ch -> (ch.int("ID") ?: ch.int("id") ?: -1) to ch.list("SubsChosen").mapNotNull { it.int("ID") ?: it.int("id") } })
            val qty = (d.int("Quantity") ?: 1).coerceAtLeast(1)
            cart.dishes.add(Store.CartDish(cart.nextIndex(), dishId, Catalog.dish(res, dishId).first.id, qty, d.str("DishNotes").orEmpty(), d.int("AssignedUserId") ?: 0, chosen))
            Reply.ok(cartJson(cart))
        }
        s.post("UpdateDish") { c ->
            val cart = c.cart()
            val res = Catalog.restaurant(cart.resId)
            val d = c.bodyField("dishToSubmit") ?: throw Failure(400, "MISSING_DISH", "dishToSubmit is required")
            val index = c.bodyField("DishIndex")?.asInt() ?: d.int("orderIndex")
            val line = cart.dishes.firstOrNull { it.index == index } ?: return@post Reply.base(false, cart.guid, errorCode = "DISH_NOT_FOUND", errorDesc = "No dish $index in the cart")
            line.chosen = chosen(res, line.dishId, d.list("Choices").map { ch -> (ch.int("ID") ?: -1) to ch.list("SubsChosen").mapNotNull { it.int("ID") } })
            line.quantity = d.int("Quantity") ?: line.quantity
            line.notes = d.str("DishNotes") ?: line.notes
            line.assignedUserId = d.int("AssignedUserId") ?: line.assignedUserId
            if (line.quantity <= 0) cart.dishes.remove(line)
            Reply.base(true, cart.guid)
        }
        s.post("RemoveDish") { c ->
            val cart = c.cart()
            val index = c.bodyField("DishIndex")?.asInt() ?: c.bodyField("dishToSubmit").int("orderIndex")
            if (!cart.dishes.removeIf { it.index == index }) throw Failure(404, "DISH_NOT_FOUND", "No dish $index in the cart")
            Reply.ok(cartJson(cart))
        }
        s.post("SetDishListInShoppingCart") { c ->
            val cart = c.cart()
            // The cart takes the restaurant of the dishes set in it (a new cart has none yet).
            c.body.list("dishList").firstOrNull()?.int("dishId")?.let { Catalog.dishAnywhere(it) }?.let { cart.resId = it.first.id }
            val res = Catalog.restaurant(cart.resId)
            val lines = c.body.list("dishList").map { d ->
                val dishId = d.int("dishId") ?: -1
                Store.CartDish(0, dishId, Catalog.dish(res, dishId).first.id, (d.int("quantity") ?: 1).coerceAtLeast(1), d.str("dishNotes").orEmpty(), d.int("assignedUserId") ?: 0,
                    chosen(res, dishId, d.list("choices").map { ch -> (ch.int("choiceId") ?: -1) to ch.list("subsChosen").mapNotNull { it.int("subId") } }))
            }
            cart.dishes.clear()
            lines.forEachIndexed { i, l -> l.index = i; cart.dishes.add(l) }
            Reply.base(true, cart.guid)
        }
        s.get("DishAssignedUsers") { c ->
            val cart = c.cart()
            val users = (listOfNotNull(Store.users[cart.userId]) + cart.dishes.mapNotNull { Store.users[it.assignedUserId] }).distinct()
            Reply.ok(mapOf("AssignedUsers" to users.map { mapOf("UserId" to it.id, "UserName" to "${it.firstName} ${it.lastName}".trim()) }))
        }
        s.post("SetAddressInShoppingCart") { c ->
            val cart = c.cart()
            val user = c.userOrNull()
            val id = c.bodyField("addressId")?.asInt() ?: 0
            val a = user?.addresses?.firstOrNull { it.id == id }
            cart.addressId = a?.id ?: 0
            cart.lat = a?.lat ?: c.bodyField("Latitude")?.asDouble()
            cart.lng = a?.lng ?: c.bodyField("Longitude")?.asDouble()
            cart.ruleType = c.bodyField("deliveryRuleType")?.asText() ?: cart.ruleType
            val res = Catalog.data.restaurants.firstOrNull { it.id == cart.resId }
            if (res != null && cart.route == 1 && cart.lat != null && !Catalog.deliversTo(res, cart.lat!!, cart.lng ?: 0.0))
                Reply.base(false, cart.guid, errorCode = "ADDRESS_OUT_OF_DELIVERY_AREA", errorDesc = "${res.name} does not deliver to this address")
            else Reply.base(true, cart.guid)
        }
        s.post("SetTip") { c ->
            val cart = c.cart()
            val tip = c.bodyField("TipAmount")?.asDouble() ?: 0.0
            if (tip < 0) Reply.base(false, cart.guid, errorCode = "INVALID_TIP", errorDesc = "A tip can't be negative")
            else { cart.tip = tip; Reply.base(true, cart.guid) }
        }
        s.post("SetPermitCodeInShoppingCart") { c ->
            val cart = c.cart()
            val code = c.bodyField("permitCode")?.asText().orEmpty()
            val res = Catalog.data.restaurants.firstOrNull { it.id == cart.resId }
            if (res == null || res.permitCode.isEmpty() || code != res.permitCode) Reply.base(false, cart.guid, errorCode = "INVALID_PERMIT_CODE", errorDesc = "The code is not valid")
            else { cart.permitCode = code; Reply.base(true, cart.guid) }
        }
        s.post("SetRestaurantOrderTime") { c ->
            val cart = c.cart()
            val time = c.bodyField("orderTime")?.asText().orEmpty()
            if (time.isEmpty() || time.equals("ASAP", true)) { cart.futureDate = ""; cart.futureTime = "" }
            else {
                val res = Catalog.restaurant(cart.resId)
                val date = c.bodyField("orderDate")?.asText().orEmpty()
                if (Catalog.futureDates(res).none { it.first == date && time in it.second })
                    return@post Reply.base(false, cart.guid, errorCode = "ORDER_TIME_NOT_AVAILABLE", errorDesc = "${res.name} does not take orders for $date $time")
                cart.futureDate = date; cart.futureTime = time
            }
            c.bodyField("deliveryMethod")?.asInt()?.let { cart.route = it }
            Reply.base(true, cart.guid)
        }
        s.post("SetOrderAsConfirmed") { c ->
            val cart = c.cart()
            val res = Catalog.data.restaurants.firstOrNull { it.id == cart.resId }
            // 111: below the route's minimum, unless the cart holds the restaurant's permit code.
            if (res != null && belowMinimum(res, cart)) return@post Reply.base(false, cart.guid, errorCode = "111",
                errorDesc = "The minimum order at ${res.name} is %.2f".format(minimum(res, cart)))
            cart.confirmed = true; Reply.base(true, cart.guid)
        }
        s.get("OrderConfirmation") { c ->
            // The app asks with an empty guid when it holds no cart yet (ShoppingCartRepository.setDeliveryAddress): a new cart.
            val cart = if (c.param("shoppingCartGuid").isNullOrEmpty()) Store.newCart(c.userOrNull()) else c.cart()
            val user = c.userOrNull()
            if (user != null) cart.userId = user.id
            if (c.bool("appendBestDiscountCouponValue") && cart.couponId == 0 && user != null) {
                val sub = price(cart).subTotal
                Money.userCoupons(user).filter { Money.couponApplies(it, cart, sub) == null }
                    .maxByOrNull { if (it.type == "Percent") sub * it.value / 100 else it.value.toDouble() }?.let { cart.couponId = it.id }
            }
            Reply.ok(cartJson(cart))
        }

        // Orders
        s.post("SubmitOrder") { c -> submit(c) }
        s.get("v2/Orders/{id}") { c ->
            val o = Store.orders[c.path["id"]!!.toInt()]?.takeIf { c.userOrNull()?.id?.let { u -> u == it.userId } ?: true }
                ?: throw Failure(404, "ORDER_NOT_FOUND", "No order ${c.path["id"]}")
            Reply.ok(orderJson(o))
        }
        s.get("v1/Orders/Banners") { c ->
            val u = c.userOrNull()
            Reply.ok(mapOf("orderBanners" to Store.orders.values.filter { u != null && it.userId == u.id && it.active }.sortedByDescending { it.id }.map { o ->
                val res = Catalog.restaurant(o.resId)
                val minutes = java.time.Duration.between(o.placed, java.time.LocalDateTime.now()).toMinutes().toDouble()
                mapOf("orderId" to o.id, "restaurantId" to res.id.toString(), "restaurantName" to res.name, "iconUrl" to res.logo, "orderInfo" to "Order ${o.id}",
                    "progressMessage" to o.status(), "progress" to (minutes / eta(res, o)).coerceIn(0.0, 1.0), "showProgress" to true,
                    "isDismissible" to false, "isCancelled" to o.canceled, "orderType" to (if (o.future.isEmpty()) "Asap" else "Future"))
            }))
        }
        s.get("v2/Orders/{id}/ScooberJob") { c ->
            val o = Store.orders[c.path["id"]!!.toInt()] ?: throw Failure(404, "ORDER_NOT_FOUND", "No order ${c.path["id"]}")
            Reply.ok(mapOf("status" to o.status(), "trackerUrl" to ""))
        }
        s.patch("v1/Orders/{orderId}/Cancel") { c ->
            val u = c.user()
            val o = Store.orders[c.path["orderId"]!!.toInt()]?.takeIf { it.userId == u.id } ?: throw Failure(404, "ORDER_NOT_FOUND", "No order ${c.path["orderId"]}")
            if (o.status() != "Pending") throw Failure(409, "ORDER_CANNOT_BE_CANCELED", "Order ${o.id} is already ${o.status()}")
            o.canceled = true
            Money.refund(u, o)
            Reply.none()
        }
        s.get("GetUserOrderHistory") { c ->
            val u = c.user()
            val size = (c.int("pageSize") ?: 20).coerceAtLeast(1)
            val page = (c.int("pageNum") ?: 1).coerceAtLeast(1)
            val mine = Store.orders.values.filter { it.userId == u.id }.sortedByDescending { it.id }
            Reply.ok(mapOf("OrderList" to mine.drop((page - 1) * size).take(size).map { historyJson(it) }))
        }
        s.get("GetUserOrdersHistoryForRestaurant") { c ->
            val u = c.user()
            val resId = c.int("resId")
            Reply.ok(mapOf("orders" to Store.orders.values.filter { it.userId == u.id && it.resId == resId && !it.canceled }.sortedByDescending { it.id }.map { o ->
                val res = Catalog.restaurant(o.resId)
                mapOf("orderId" to o.id, "date" to o.placed.format(day), "orderTotal" to o.billing.total,
                    "dishes" to o.dishes.map { mapOf("dishId" to it.dishId, "quantity" to it.quantity) }.filter { d -> res.categories.any { cat -> cat.dishes.any { it.id == d["dishId"] } } })
            }))
        }
        s.post("ReOrder") { c ->
            val u = c.user()
            val o = Store.orders[c.bodyField("orderId")?.asInt() ?: -1]?.takeIf { it.userId == u.id } ?: throw Failure(404, "ORDER_NOT_FOUND", "No order")
            val cart = c.cart()
            val res = Catalog.restaurant(o.resId)
            // Dishes the restaurant took off its menu since: the cart is left as it is until the user agrees to the rest
            // (AddDishesAnyway), which then go in without them.
            val (available, unavailable) = o.dishes.partition { it.dishId !in Store.offMenu }
            val partial = unavailable.isNotEmpty() && c.bodyField("AddDishesAnyway")?.asBoolean() != true
            if (!partial) {
                cart.resId = res.id
                cart.dishes.clear()
                available.forEach { d -> cart.dishes.add(Store.CartDish(cart.nextIndex(), d.dishId, d.categoryId, d.quantity, d.notes, d.assignedUserId, d.chosen)) }
                if (c.bool("applyOrderDeliveryMethod")) cart.route = o.route
                if (c.bool("applyOrderAddress") && o.address != null) { cart.addressId = o.address.id; cart.lat = o.address.lat; cart.lng = o.address.lng }
            }
            Reply.ok(mapOf("RestaurantId" to res.id, "RestaurantName" to res.name, "UnavailableMenuFound" to partial,
                "DishList" to historyJson(o)["DishList"], "UnavailableMenuItems" to (if (partial) unavailable else emptyList()).map { d ->
                    val (cat, dish) = Catalog.dish(res, d.dishId)
                    mapOf("MenuItemId" to dish.id, "MenuItemType" to "Dish", "MenuItemName" to dish.name, "DishAncestorId" to dish.id, "MenutItemParent" to cat.id)
                }))
        }

        // Reviews of orders
        s.post("savereview") { c -> Reply.ok(saveReview(c, c.bodyField("transactionId")?.asInt() ?: 0, c.bodyField("resId")?.asInt(), c.bodyField("reviewId")?.asInt() ?: 0)) }
        s.post("UpdateReview") { c -> Reply.ok(saveReview(c, c.bodyField("transactionId")?.asInt() ?: 0, c.bodyField("resId")?.asInt(), c.bodyField("reviewId")?.asInt() ?: 0)) }
        s.post("UpsertRestaurantReview") { c ->
            val id = c.bodyField("transactionId")?.asText()?.toIntOrNull() ?: 0
            // A payment at a restaurant's till has no order: its review hangs on the transaction.
            val till = Store.transactions.firstOrNull { it.id == id && it.orderId == 0 && it.userId == c.user().id }
            Reply.ok(if (till != null) saveTillReview(c, till) else saveReview(c, id, c.bodyField("restaurantId")?.asInt(), c.bodyField("reviewId")?.asInt() ?: 0))
        }
        s.post("GetLastTransactionWithoutReview") { c ->
            val u = c.user()
            val o = Store.orders.values.filter { it.userId == u.id && it.reviewId == 0 && !it.canceled }.maxByOrNull { it.id }
            if (o == null) Reply.ok(emptyMap<String, Any>())
            else Catalog.restaurant(o.resId).let { r ->
                Reply.ok(mapOf("transactionType" to "Order", "transactionId" to o.id.toString(), "restaurantId" to r.id, "restaurantName" to r.name,
                    "restaurantHeaderImageUrl" to r.cover, "restaurantLogoUrl" to r.logo))
            }
        }
    }

    /** Saves or edits the review of one of the user's orders and keeps the restaurant's rank up to date; returns the review id. */
    private fun saveReview(c: Call, orderId: Int, resId: Int?, reviewId: Int): Int = writeReview(c) { u, ranking ->
        Store.reviews[reviewId]?.takeIf { it.userId == u.id } ?: run {
            val o = Store.orders[orderId]?.takeIf { it.userId == u.id } ?: throw Failure(404, "ORDER_NOT_FOUND", "No order $orderId")
            if (resId != null && resId != o.resId) throw Failure(400, "WRONG_RESTAURANT", "Order $orderId is not from restaurant $resId")
            if (o.reviewId != 0) throw Failure(409, "REVIEW_EXISTS", "Order $orderId has a review")
            newReview(u, o.resId, o.id, ranking).also { o.reviewId = it.id }
        }
    }

    /** Saves or edits the review of a till payment [t] of the user (its restaurant's review); returns the review id. */
    private fun saveTillReview(c: Call, t: Store.Tx): Int = writeReview(c) { u, ranking ->
        Store.reviews[t.reviewId] ?: newReview(u, t.resId, 0, ranking).also { t.reviewId = it.id }
    }

    /** Checks the call's ranking, then writes it, the comments and the date into the review [find] gives; returns its id. */
    private fun writeReview(c: Call, find: (Store.User, Int) -> Store.Review): Int {
        val u = c.user()
        val ranking = c.bodyField("ranking")?.asInt() ?: 0
        if (ranking !in 1..5) throw Failure(400, "INVALID_RANKING", "A ranking is 1 to 5")
        val review = find(u, ranking)
        review.ranking = ranking
        review.comments = c.bodyField("comments")?.asText().orEmpty()
        review.date = java.time.LocalDateTime.now()
        return review.id
    }

    /** A new review by [u] of restaurant [resId] (for order [orderId], 0 for a till payment), kept in the store. */
    private fun newReview(u: Store.User, resId: Int, orderId: Int, ranking: Int) =
        Store.Review(Store.ids.incrementAndGet(), u.id, "${u.firstName} ${u.lastName.take(1)}".trim(), resId, orderId, ranking, "").also { Store.reviews[it.id] = it }

    private fun minimum(res: Res, cart: Cart) = if (cart.route == 1) res.delivery?.minimum ?: 0.0 else res.pickup?.minimum ?: 0.0

    private fun belowMinimum(res: Res, cart: Cart) =
        price(cart).subTotal < minimum(res, cart) && (res.permitCode.isEmpty() || cart.permitCode != res.permitCode)

    private fun submit(c: Call): Reply {
        val u = c.user()
        val cart = c.cart()
        val res = Catalog.data.restaurants.firstOrNull { it.id == cart.resId }
        fun fail(text: String, paymentId: Int = 0, suggestion: Int = 0) = Reply.base(false, cart.guid,
            data = mapOf("ErrorText" to text, "SubmitOrderFailure_PaymentId" to paymentId, "SubmitOrderFailure_ActionSuggestionType" to suggestion), errorCode = "SUBMIT_FAILED", errorDesc = text)
        if (res == null || cart.dishes.isEmpty()) return fail("The cart is empty")
        val p = price(cart)
        if (belowMinimum(res, cart)) return fail("The minimum order at ${res.name} is %.2f".format(minimum(res, cart)))
        if (cart.futureDate.isEmpty() && !Catalog.isOpen(res)) return fail("${res.name} is closed now")
        val address = u.addresses.firstOrNull { it.id == cart.addressId }
        if (cart.route == 1) {
            if (address == null) return fail("Choose a delivery address")
            if (!Catalog.deliversTo(res, address.lat, address.lng)) return fail("${res.name} does not deliver to ${address.text}")
        }
        val payments = c.body.list("payments")
        val paid = payments.sumOf { it.double("Sum") ?: 0.0 }
        if (kotlin.math.abs(paid - p.total) > 0.01) return fail("The payments (%.2f) do not cover the total (%.2f)".format(paid, p.total))
        val order = Order(Store.ids.incrementAndGet(), u.id, res.id, cart.route, cart.dishes.toList(), address)
        val charged = Money.charge(u, order, payments) ?: return fail("Payment failed")
        if (charged.error != null) return fail(charged.error, charged.paymentId, 0)
        order.payments = charged.payments
        order.billing = p.billing()
        order.couponId = p.coupon?.id ?: 0
        order.tip = cart.tip
        order.remarks = c.bodyField("remarks")?.asText().orEmpty()
        order.future = listOf(cart.futureDate, cart.futureTime).filter { it.isNotEmpty() }.joinToString(" ")
        p.coupon?.let { u.couponUses[it.id] = (u.couponUses[it.id] ?: 0) + 1 }
        Store.orders[order.id] = order
        Store.carts.remove(cart.guid)
        val next = Store.newCart(u)
        val eta = order.placed.plusMinutes(eta(res, order).toLong())
        return Reply.base(true, next.guid, data = mapOf("orderID" to order.id, "submitedShoppingCartId" to order.id.toDouble(),
            "ArrivalOrderTime" to eta.format(time), "ArrivalOrderDate" to eta.format(day),
            "PrivateAddressOrdersCount" to Store.orders.values.count { it.userId == u.id && it.address?.companyAddressId == 0 }))
    }
}
