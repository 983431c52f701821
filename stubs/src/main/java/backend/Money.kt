// Stand-in for the backend's payment endpoints (see Backend.kt): the payment methods of a cart, saved
// credit cards, company money cards (activation, budgets, spending limits, auto-credit), the user's
// credit, discount coupons, charging and refunding an order's payments, the transactions report, and
// mobile-payment codes that a restaurant's cashier takes (Money.redeem) to pay from a money card.
package backend

import backend.Store.User
import com.fasterxml.jackson.databind.JsonNode
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object Money {
    private val day = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    fun moneyCardJson(m: Store.MoneyCard) = linkedMapOf(
        "MoneycardId" to m.num.toString(), "FullMcNumber" to m.number, "CompanyId" to m.companyId, "MoneycardLastDigits" to m.lastDigits,
        "MoneycardActivated" to m.activated, "CardName" to m.name, "EnableNewCardRequest" to true, "ShowMoneycardPolicy" to false,
    )

    fun moneyCardsJson(u: User) = mapOf(
        "Success" to true, "UserMoneycardList" to u.moneyCards.map { moneyCardJson(it) },
        "DefaultMoneycard" to u.moneyCards.firstOrNull { it.activated }?.let { moneyCardJson(it) },
    )

    /** Saves a credit card for [u], as the hosted card-entry page does; returns the card id. */
    fun saveCard(u: User, lastDigits: String, type: Int, expiration: String): String =
        Store.CreditCard("cc-" + Store.token(6), lastDigits, type, expiration, "${u.firstName} ${u.lastName}".trim()).also { u.cards.add(it) }.id

    private fun paymentJson(u: User, method: Int, cardId: String, last: String, balance: Double, description: String, type: Int = -1, exp: String = "") = linkedMapOf(
        "PaymentMethod" to method, "CardId" to cardId, "CardLastDigits" to last, "CreditCardType" to type, "ExpirationDate" to exp,
        "UserId" to u.id, "UserName" to "${u.firstName} ${u.lastName}".trim(), "PrepaidBalance" to balance, "Sum" to 0.0,
        "Assigned" to false, "PaymentMethodDescription" to description, "IsAlvoraCredit" to (method == 4),
    )

    class Charged(val payments: List<Map<String, Any?>>, val error: String? = null, val paymentId: Int = 0)

    /** Charges each payment of an order (money card within its budget and limits, saved card, credit, cash, Google Pay); all or none. */
    fun charge(u: User, order: Store.Order, payments: List<JsonNode>): Charged? {
        val done = ArrayList<() -> Unit>()
        val out = ArrayList<Map<String, Any?>>()
        payments.forEachIndexed { i, p ->
            val sum = p.double("Sum") ?: 0.0
            val method = if (p.bool("IsAlvoraCredit") == true) 4 else p.int("PaymentMethod") ?: 0
            val cardId = p.str("CardId").orEmpty()
            val error: String? = when (method) {
                1 -> u.moneyCards.firstOrNull { it.id == cardId }.let { m ->
                    if (m == null) "Unknown money card"
                    else m.charge(sum).also { if (it == null) { val n = m.charges.last(); done.add { m.charges.remove(n) } } }
                }
                2 -> if (u.cards.any { it.id == cardId }) null else "Unknown credit card"
                3 -> null
                4 -> if (u.credit + 1e-9 >= sum) { u.credit -= sum; done.add { u.credit += sum }; null } else "Not enough credit (%.2f)".format(u.credit)
                8 -> if (p.field("GooglePayData").str("Token").isNullOrEmpty()) "Google Pay sent no token" else null
                else -> "This payment method is not accepted"
            }
            if (error != null) {
                done.forEach { it() }
                return Charged(emptyList(), error, i + 1)
            }
            val last = when (method) {
                1 -> u.moneyCards.first { it.id == cardId }.lastDigits
                2 -> u.cards.first { it.id == cardId }.lastDigits
                else -> p.str("CardLastDigits").orEmpty()
            }
            out.add(mapOf("method" to method, "sum" to sum, "cardId" to cardId, "lastDigits" to last))
        }
        out.forEach { record(u, it["sum"] as Double, it["method"] as Int, it["cardId"] as String, it["lastDigits"] as String, order.id, order.resId, if (order.route == 1) "websiteorder" else "pickup") }
        return Charged(out)
    }

    /** Gives back what a canceled order took from money cards and credit, and its coupon use. */
    fun refund(u: User, order: Store.Order) {
        u.couponUses.computeIfPresent(order.couponId) { _, n -> (n - 1).takeIf { it > 0 } }
        for (p in order.payments) {
            val sum = p["sum"] as Double
            record(u, -sum, p["method"] as Int, p["cardId"] as String, p["lastDigits"] as String, order.id, order.resId, if (order.route == 1) "websiteorder" else "pickup")
            when (p["method"]) {
                1 -> u.moneyCards.firstOrNull { it.id == p["cardId"] }?.charges?.add(java.time.LocalDateTime.now() to -sum)
                4 -> u.credit += sum
            }
        }
    }

    fun record(u: User, amount: Double, method: Int, cardId: String, suffix: String, orderId: Int, resId: Int, type: String) =
        Store.transactions.add(Store.Tx(Store.ids.incrementAndGet(), u.id, amount, method, cardId, suffix, orderId, resId, type))

    /** A restaurant's cashier takes [amount] with a mobile-payment code; returns why not, or null when paid. */
    fun redeem(code: String, amount: Double, resId: Int): String? {
        val pc = Store.payCodes[code] ?: return "Unknown code"
        if (pc.expires.isBefore(java.time.LocalDateTime.now())) return "The code has expired"
        if (pc.resId != 0 && pc.resId != resId) return "The code is for another restaurant"
        val u = Store.users[pc.userId] ?: return "Unknown user"
        val m = u.moneyCards.firstOrNull { it.id == pc.cardId } ?: return "Unknown money card"
        m.charge(amount)?.let { return it }
        Store.payCodes.remove(code)
        record(u, amount, 1, m.id, m.lastDigits, 0, resId, "terminal")
        return null
    }

    private fun mobileCardJson(m: Store.MoneyCard) = mapOf(
        "Id" to m.id, "FullNumber" to m.number, "Balance" to m.balance(), "IsAlvoraCredit" to false, "IconUrl" to "", "showFullCardNumber" to false,
        "AlvoraCreditConversion" to conversionJson(m),
    )

    /** What of a money card's budget may move into credit: the month's balance, loaded by hand or automatically. */
    private fun conversionJson(m: Store.MoneyCard) = mapOf(
        "AvailableAmount" to m.balance(), "IsEnabled" to true,
        "alvoraCreditSettings" to mapOf("jalroTecHasLimit" to false, "jalroTecLimitValue" to 0.0, "isManualLoadAllowed" to true,
            "disableJalroTecOption" to false, "jalroTecSubscribed" to m.autoCredit),
    )

    private fun creditCardJson(u: User) = mapOf(
        "Id" to "credit-${u.id}", "FullNumber" to "%016d".format(u.id), "Balance" to u.credit, "IsAlvoraCredit" to true, "IconUrl" to "", "showFullCardNumber" to false,
    )

    private fun payCode(u: User, cardId: String, resId: Int): Store.PayCode {
        val m = card(u, cardId)
        if (!m.activated) throw Failure(409, "MONEYCARD_NOT_ACTIVE", "Money card ${m.lastDigits} is not activated")
        val code = generateSequence { "%06d".format((0..999_999).random()) }.first { !Store.payCodes.containsKey(it) }
        return Store.PayCode(code, u.id, m.id, resId, java.time.LocalDateTime.now().plus(Store.payCodeLifetime)).also { Store.payCodes[code] = it }
    }

    private fun epoch(t: java.time.LocalDateTime) = t.atZone(java.time.ZoneId.systemDefault()).toEpochSecond().toInt()
    /** [t] as the report's date fields carry it: "/Date(epoch millis)/". */
    private fun reportDate(t: java.time.LocalDateTime) = "/Date(${t.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()})/"

    fun userCoupons(u: User) = Catalog.data.coupons.filter { it.forAllUsers || u.couponUses.containsKey(it.id) }

    /** Why [coupon] can't be used on [cart] now (null when it can). */
    fun couponApplies(coupon: Catalog.CouponRec, cart: Store.Cart, subTotal: Double): String? {
        val today = LocalDate.now()
        val uses = Store.users[cart.userId]?.couponUses?.get(coupon.id) ?: 0
        return when {
            today.isBefore(LocalDate.parse(coupon.validFrom, day)) || today.isAfter(LocalDate.parse(coupon.validTill, day)) -> "The coupon is not valid today"
            coupon.restaurants.isNotEmpty() && cart.resId !in coupon.restaurants -> "The coupon is not valid at this restaurant"
            subTotal < coupon.minimumOrder -> "The coupon needs an order of %.2f".format(coupon.minimumOrder)
            coupon.timesPerUser > 0 && uses >= coupon.timesPerUser -> "The coupon was already used"
            else -> null
        }
    }

    fun couponJson(cp: Catalog.CouponRec, u: User?) = linkedMapOf(
        "CouponId" to cp.id, "CouponCode" to cp.code, "CouponSubHeaderLine1" to cp.details, "IsCouponValid" to true, "IsCouponActive" to true,
        "DiscountValueType" to cp.type, "DiscountValue" to cp.value, "NTimesPerUserLimitation" to cp.timesPerUser,
        "NumberOfUsages" to (u?.couponUses?.get(cp.id) ?: 0), "ValidFrom" to cp.validFrom, "ValidTill" to cp.validTill,
        "CouponFormattedValidityString" to "${cp.validFrom} - ${cp.validTill}", "couponSource" to "User",
        "CouponLimitationsFormattedText" to (if (cp.minimumOrder > 0) "Minimum order %.2f".format(cp.minimumOrder) else ""),
        "RestrictedRestaurants" to cp.restaurants.map { id -> mapOf("ResId" to id.toString(), "ResName" to Catalog.restaurant(id).name) },
    )

    private fun card(u: User, id: String?) = u.moneyCards.firstOrNull { it.id == id || it.number == id || it.num.toString() == id }
        ?: throw Failure(404, "MONEYCARD_NOT_FOUND", "No money card $id")

    private fun otlJson(u: User, m: Store.MoneyCard) = mapOf(
        "OtlRuleData" to mapOf(
            "RuleID" to m.ruleId, "RuleActive" to m.ruleActive, "MoneycardId" to m.num, "CreditcardId" to m.ruleCardNum,
            "SingleTransactionLimit" to m.singleLimit, "DailyLimit" to m.dailyLimit, "MonthlyLimit" to m.monthlyLimit,
            "SingleTransactionLimitEnabled" to m.singleLimitEnabled, "DailyLimitEnabled" to m.dailyLimitEnabled, "MonthlyLimitEnabled" to m.monthlyLimitEnabled,
        ),
        "UserCreditcardList" to u.cards.map { cc ->
            mapOf("CreditcardId" to cc.num, "CreditcardSuffix" to cc.lastDigits, "OwnerName" to cc.owner, "CreditCardType" to cc.type,
                // The expiration ("MM/YY") as the card's month and two-digit year.
                "CardExpirationMonth" to (cc.expiration.substringBefore('/').toIntOrNull() ?: 0), "CardExpirationYear" to (cc.expiration.substringAfter('/').toIntOrNull() ?: 0))
        },
    )

    fun routes(s: Backend) {
        s.get("GetPaymentList") { c ->
            val u = c.user()
            // A card added while checking a cart out pays that cart's total.
            val cart = Store.carts[c.queryParam("shoppingCartGuid").orEmpty()]
            val assigned = cart?.cardId
            val list = u.moneyCards.filter { it.activated }.map { paymentJson(u, 1, it.id, it.lastDigits, it.balance(), it.name) } +
                u.cards.map { paymentJson(u, 2, it.id, it.lastDigits, 0.0, "Credit card", it.type, it.expiration) +
                    (if (it.id == assigned) mapOf("Assigned" to true, "Sum" to Shop.price(cart!!).total) else emptyMap()) } +
                listOfNotNull(paymentJson(u, 4, "credit-${u.id}", "", u.credit, "Credit").takeIf { u.credit > 0 })
            Reply.base(true, c.queryParam("shoppingCartGuid").orEmpty(), data = list) // PaymentService reads it wrapped (@RuntimeMarker)
        }
        s.post("DeleteCreditCard") { c ->
            val u = c.user()
            if (!u.cards.removeIf { it.id == c.bodyField("cardId")?.asText() }) throw Failure(404, "CARD_NOT_FOUND", "No card ${c.bodyField("cardId")?.asText()}")
            Reply.none()
        }

        s.get("GetUserMoneycardList") { c -> Reply.ok(moneyCardsJson(c.user())) }
        s.post("ActivateMoneycard") { c ->
            val u = c.user()
            val number = c.bodyField("fullMoneycardNumber")?.asText().orEmpty()
            val issued = Catalog.data.moneyCards.firstOrNull { it.number == number }
            when {
                issued == null -> Reply.base(false, errorCode = "MONEYCARD_NOT_FOUND", errorDesc = "No money card $number")
                Store.users.values.any { o -> o.moneyCards.any { it.number == number && it.activated } } ->
                    Reply.base(false, errorCode = "MONEYCARD_ACTIVATED", errorDesc = "Money card $number is already active")
                else -> {
                    val m = u.moneyCards.firstOrNull { it.number == number }
                        ?: Store.MoneyCard("mc-" + Store.token(6), issued.number, issued.companyId, issued.name, issued.monthlyBudget).also { u.moneyCards.add(it) }
                    m.activated = true
                    u.companyId = issued.companyId.toIntOrNull() ?: u.companyId
                    Reply.base(true)
                }
            }
        }
        s.post("CreateNewMoneycardForUser") { c -> replaceCard(c, deleteOld = false) }
        s.post("DeleteUserMoneycardAndCreateNew") { c -> replaceCard(c, deleteOld = true) }
        s.post("DeleteUserMoneycard") { c ->
            val u = c.user()
            Reply.ok(u.moneyCards.remove(card(u, c.bodyField("moneycardId")?.asText())))
        }
        s.get("GetOverTheLimitRule") { c -> val u = c.user(); Reply.ok(otlJson(u, card(u, c.queryParam("cardId")))) }
        s.post("UpdateOrInsertOTLRule") { c ->
            val u = c.user()
            val b = c.body
            val m = u.moneyCards.firstOrNull { it.num == b.int("MoneycardId") } ?: u.moneyCards.firstOrNull { it.ruleId == b.int("RuleID") && it.ruleId != 0 }
                ?: throw Failure(404, "MONEYCARD_NOT_FOUND", "No money card ${b.int("MoneycardId")}")
            val cardNum = b.int("CreditcardId") ?: -1
            if (u.cards.none { it.num == cardNum }) throw Failure(404, "CREDITCARD_NOT_FOUND", "No credit card $cardNum")
            val limits = listOf(b.int("SingleTransactionLimit") ?: 0, b.int("DailyLimit") ?: 0, b.int("MonthlyLimit") ?: 0)
            if (limits.any { it < 0 }) throw Failure(400, "INVALID_LIMIT", "A limit can't be negative")
            if (m.ruleId == 0) m.ruleId = Store.ids.incrementAndGet()
            m.ruleActive = b.bool("RuleActive") ?: true
            m.ruleCardNum = cardNum
            m.singleLimit = limits[0]; m.dailyLimit = limits[1]; m.monthlyLimit = limits[2]
            m.singleLimitEnabled = b.bool("SingleTransactionLimitEnabled") ?: false
            m.dailyLimitEnabled = b.bool("DailyLimitEnabled") ?: false
            m.monthlyLimitEnabled = b.bool("MonthlyLimitEnabled") ?: false
            Reply.ok(true)
        }
        s.post("DisableOtlRule") { c ->
            val u = c.user()
            val m = u.moneyCards.firstOrNull { it.ruleId != 0 && it.ruleId == c.bodyField("otlRuleId")?.asInt() }
            m?.ruleActive = false
            Reply.ok(m != null)
        }
        s.patch("v1/Payments/MoneyCards/AutoCreditSubscription") { c ->
            val u = c.user()
            card(u, c.bodyField("encryptedMoneycardId")?.asText()).autoCredit = c.bodyField("jalroTecSubscribed")?.asBoolean() ?: false
            Reply.none()
        }
        // Loading credit charges a money card (within its budget and limits) and adds to the user's credit.
        s.patch("v2/Payments/LoadTenbisCredit") { c ->
            val u = c.user()
            val amount = c.bodyField("amount")?.asDouble() ?: 0.0
            if (amount <= 0) throw Failure(400, "INVALID_AMOUNT", "The amount must be positive")
            card(u, c.bodyField("encryptedMoneycardIdToCharge")?.asText()).charge(amount)?.let { throw Failure(422, "CHARGE_REFUSED", it) }
            u.credit += amount
            val m = card(u, c.bodyField("encryptedMoneycardIdToCharge")?.asText())
            record(u, amount, 1, m.id, m.lastDigits, 0, 0, "")
            Reply.none()
        }

        // Transactions report of a month, as the report's month picker counts it from this month: 0 this month, -1 the one before.
        s.get("GetUserTransactionsReport") { c ->
            val u = c.user()
            val month = java.time.YearMonth.now().plusMonths((c.int("reportType") ?: 0).toLong())
            val txs = Store.transactions.filter { it.userId == u.id && java.time.YearMonth.from(it.time) == month }
            val today = java.time.LocalDate.now().atStartOfDay()
            Reply.ok(mapOf(
                "ReportSetting" to mapOf("IsIntelReport" to false),
                "Transactions" to txs.sortedByDescending { it.id }.map { t ->
                    val res = Catalog.data.restaurants.firstOrNull { it.id == t.resId }
                    val review = Store.orders[t.orderId]?.let { Store.reviews[it.reviewId] } ?: Store.reviews[t.reviewId]
                    mapOf("TransactionId" to t.id, "OrderID" to t.orderId, "ResId" to t.resId, "ResName" to (res?.name ?: ""), "ResLogoUrl" to res?.logo,
                        "TransactionAmount" to t.amount, "TransactionType" to t.type, "TransactionDate" to reportDate(t.time),
                        "PaymentMethod" to listOf("", "Moneycard", "Creditcard", "Cash", "AlvoRa").getOrElse(t.method) { "" }, "CardSuffix" to t.cardSuffix,
                        "IsAlvoraCredit" to (t.method == 4), "isBarCodeOrder" to (Store.orders[t.orderId]?.barcode != null), "ReviewId" to (review?.id ?: 0), "ReviewRank" to (review?.ranking ?: 0), "ReviewText" to (review?.comments ?: ""),
                        "OrderStatus" to (Store.orders[t.orderId]?.status()?.let { s -> listOf("Accumulating", "Pending", "InProcess", "OutForDelivery", "Canceled", "HandledByAlvoRa").indexOf(s) } ?: 0))
                },
                "Moneycards" to u.moneyCards.map { m ->
                    mapOf("MoneycardID" to m.num, "encryptedMoneycardID" to m.id, "CardSuffix" to m.lastDigits, "MonthlyLimit" to m.monthlyBudget,
                        "DailyLimit" to (if (m.ruleActive && m.dailyLimitEnabled) m.dailyLimit.toDouble() else 0.0), "CheckDailyLimit" to (m.ruleActive && m.dailyLimitEnabled),
                        "CheckMonthlyLimit" to true, "DailyUsage" to m.spentSince(today), "MonthlyUsage" to m.spentSince(m.monthStart()),
                        "DailyBalance" to (if (m.ruleActive && m.dailyLimitEnabled) m.dailyLimit - m.spentSince(today) else m.balance()), "MonthlyBalance" to m.balance(),
                        "AlvoraCreditConversion" to conversionJson(m))
                } + listOfNotNull(mapOf("IsAlvoraCredit" to true, "MonthlyBalance" to u.credit).takeIf { u.credit > 0 }), // the user's credit, when there is some
                "UserActiveOrders" to Store.orders.values.filter { it.userId == u.id && it.active }.map { o ->
                    mapOf("UserId" to u.id, "OrderId" to o.id, "ResId" to o.resId, "ResName" to Catalog.restaurant(o.resId).name, "OrderPrice" to o.billing.total.toInt(),
                        "DeliveryMethod" to o.route.toString(), "OrderTime" to reportDate(o.placed),
                        "OrderStatus" to o.status(), "CancellationEnable" to (o.status() == "Pending"))
                },
            ))
        }
        // Mobile payment: codes that a restaurant's cashier takes to pay from a money card.
        // The user's 10bis credit, when there is some, comes last as a card of its own (IsAlvoraCredit).
        s.get("v1/MobilePayment/MoneyCards") { c ->
            val u = c.user()
            Reply.ok(u.moneyCards.filter { it.activated }.map { mobileCardJson(it) } + listOfNotNull(creditCardJson(u).takeIf { u.credit > 0 }))
        }
        s.get("v1/MobilePayment/Restaurants") { c ->
            val u = c.user()
            val near = Catalog.data.restaurants.any { Catalog.distanceKm(it.lat, it.lng, c.double("latitude") ?: 0.0, c.double("longitude") ?: 0.0) <= 10.0 }
            Reply.ok(if (near) u.moneyCards.filter { it.activated && it.balance() > 0 }.map { mobileCardJson(it) } else emptyList())
        }
        s.get("v1/MobilePayment/NearbyRestaurants") { c ->
            val lat = c.double("latitude") ?: 0.0
            val lng = c.double("longitude") ?: 0.0
            Reply.ok(Catalog.data.restaurants.map { it to Catalog.distanceKm(it.lat, it.lng, lat, lng) }.filter { it.second <= 10.0 }
                .sortedBy { it.second }.map { (r, km) ->
                    mapOf("Id" to r.id, "LocalizationNames" to mapOf("name" to r.name, "nameEn" to r.name), "LogoUrl" to r.logo,
                        "AddressStr" to "${r.address}, ${r.city}", "DistanceFromLocation" to km, "DistanceFromLocationStr" to "%.1f km".format(km))
                })
        }
        s.post("v1/MobilePayment/CashierToken") { c ->
            val pc = payCode(c.user(), c.bodyField("moneycardId")?.asText().orEmpty(), 0)
            Reply.ok(mapOf("Code" to pc.code, "Seconds" to epoch(pc.expires)))
        }
        s.post("v1/MobilePayment/PaymentToken") { c ->
            val pc = payCode(c.user(), c.bodyField("moneycardId")?.asText().orEmpty(), c.bodyField("restaurantId")?.asInt() ?: 0)
            Reply.ok(mapOf("Code" to pc.code, "ExpiresAt" to epoch(pc.expires)))
        }
        s.get("GetUserDiscountCoupons") { c -> val u = c.user(); Reply.ok(userCoupons(u).map { couponJson(it, u) }) }
        s.get("GetAvailableCouponsForOrder") { c ->
            val u = c.user()
            val cart = c.cart()
            val sub = Shop.price(cart).subTotal
            Reply.ok((userCoupons(u) + Catalog.data.coupons.filter { it.id == Catalog.data.restaurants.firstOrNull { r -> r.id == cart.resId }?.couponId })
                .distinct().filter { couponApplies(it, cart, sub) == null }.map { couponJson(it, u) })
        }
        s.post("AddCouponToOrder") { c ->
            val cart = c.cart()
            c.userOrNull()?.let { cart.userId = it.id }
            val cp = Catalog.data.coupons.firstOrNull { it.code.equals(c.bodyField("couponCode")?.asText(), ignoreCase = true) }
            val why = if (cp == null) "No such coupon" else couponApplies(cp, cart, Shop.price(cart).subTotal)
            if (why != null) Reply.base(false, cart.guid, errorCode = "COUPON_NOT_VALID", errorDesc = why)
            else { cart.couponId = cp!!.id; Reply.base(true, cart.guid) }
        }
        s.post("RemoveCouponFromOrder") { c -> val cart = c.cart(); cart.couponId = 0; Reply.base(true, cart.guid) }
    }

    /** A new card for the user's company, sent to one of the user's addresses (the old one dropped when asked). */
    private fun replaceCard(c: Call, deleteOld: Boolean): Reply {
        val u = c.user()
        val old = c.bodyField("moneycardId")?.asText()?.takeIf { it.isNotEmpty() }?.let { card(u, it) }
        if (u.addresses.none { it.id.toString() == c.bodyField("addressId")?.asText() }) return Reply.base(false, errorCode = "ADDRESS_NOT_FOUND", errorDesc = "Choose one of your addresses")
        val template = old ?: u.moneyCards.firstOrNull() ?: return Reply.base(false, errorCode = "NO_COMPANY", errorDesc = "No company card to replace")
        if (deleteOld && old != null) u.moneyCards.remove(old)
        val number = (1..16).map { (0..9).random() }.joinToString("")
        u.moneyCards.add(Store.MoneyCard("mc-" + Store.token(6), number, template.companyId, template.name, template.monthlyBudget))
        return Reply.base(true)
    }
}
