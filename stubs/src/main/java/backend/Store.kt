// Stand-in for the backend's database (see Backend.kt): users with their sign-in codes and tokens,
// addresses, saved cards, money cards and credit, shopping carts, orders, coupons' use and reviews,
// all in memory for as long as the server runs (Backend.reset() forgets them).
package backend

import java.security.SecureRandom
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object Store {
    class User(
        val id: Int, var email: String, var password: String, var firstName: String, var lastName: String, var cellphone: String,
    ) {
        val encryptedId = "eu-" + token(12)
        var accessToken = token(24)
        var refreshToken = token(24)
        var wantPromotions = false
        /** The session of the user's last sign-in (the user's Token); none after a sign-in by password alone. */
        var session = ""
        /** Set by a password reset: the next sign-in, with the temporary password sent, must set a new one. */
        var resetPassword = false
        var advertisementId = ""
        var googleId = ""
        var facebookId = ""
        var companyId = 0
        var credit = 0.0
        val addresses = ArrayList<Address>()
        val cards = ArrayList<CreditCard>()
        val moneyCards = ArrayList<MoneyCard>()
        val couponUses = HashMap<Int, Int>()
        var shoppingCartGuid = ""
        /** The account's enabled features (the app's UserEnabledFeatures values, e.g. 21 = cards are added with 3-D Secure). */
        val features = ArrayList<Int>()
    }

    class Address(
        val id: Int, var cityId: Int, var cityName: String, var streetId: Int, var streetName: String, var houseNumber: String,
        var lat: Double, var lng: Double,
    ) {
        var floor = ""
        var apartment = ""
        var entrance = ""
        var comments = ""
        var phone = ""
        var nameOnDoor = ""
        var locationName = ""
        var locationType = ""
        var companyAddressId = 0
        val text get() = "$streetName $houseNumber, $cityName"
    }

    class CreditCard(val id: String, val lastDigits: String, val type: Int, val expiration: String, val owner: String) {
        /** The number that the over-the-limit rule names the card by (CreditcardId). */
        val num = ids.incrementAndGet()
    }

    /** A company money card: a monthly budget, spending rules (OTL) and what was spent. */
    class MoneyCard(val id: String, val number: String, val companyId: String, val name: String, val monthlyBudget: Double) {
        /** The number that the card lists, the over-the-limit rule and the report name the card by (MoneycardId). */
        val num = ids.incrementAndGet()
        var activated = false
        var ruleId = 0
        /** The credit card ([CreditCard.num]) that pays what goes over the limits. */
        var ruleCardNum = -1
        var ruleActive = false
        var singleLimit = 0
        var dailyLimit = 0
        var monthlyLimit = 0
        var singleLimitEnabled = false
        var dailyLimitEnabled = false
        var monthlyLimitEnabled = false
        var autoCredit = false
        val charges = ArrayList<Pair<LocalDateTime, Double>>()

        fun spentSince(from: LocalDateTime) = charges.filter { !it.first.isBefore(from) }.sumOf { it.second }
        fun monthStart(): LocalDateTime = LocalDateTime.now().withDayOfMonth(1).toLocalDate().atStartOfDay()
        fun balance() = monthlyBudget - spentSince(monthStart())

        /** Charges [sum] if the budget and the active limits allow it; otherwise says why not. */
        fun charge(sum: Double): String? {
            val today = LocalDateTime.now().toLocalDate().atStartOfDay()
            return when {
                !activated -> "Money card $lastDigits is not activated"
                sum > balance() + 1e-9 -> "Money card $lastDigits has ${"%.2f".format(balance())} left this month"
                ruleActive && singleLimitEnabled && sum > singleLimit -> "Over the single order limit of $singleLimit"
                ruleActive && dailyLimitEnabled && spentSince(today) + sum > dailyLimit -> "Over the daily limit of $dailyLimit"
                ruleActive && monthlyLimitEnabled && spentSince(monthStart()) + sum > monthlyLimit -> "Over the monthly limit of $monthlyLimit"
                else -> { charges.add(LocalDateTime.now() to sum); null }
            }
        }

        val lastDigits get() = number.takeLast(4)
    }

    class CartDish(
        var index: Int, val dishId: Int, val categoryId: Int, var quantity: Int, var notes: String, var assignedUserId: Int,
        var chosen: Map<Int, List<Int>>,
    )

    class Cart(val guid: String) {
        var userId = 0
        var resId = -1
        var route = 1
        var ruleType = "Asap"
        var addressId = 0
        var lat: Double? = null
        var lng: Double? = null
        var tip = 0.0
        var couponId = 0
        var notes = ""
        var permitCode = ""
        /** The saved card added while checking this cart out: the order's payment until the app picks others. */
        var cardId = ""
        var futureDate = ""
        var futureTime = ""
        var confirmed = false
        val dishes = ArrayList<CartDish>()
        fun nextIndex() = (dishes.maxOfOrNull { it.index } ?: -1) + 1
    }

    class Order(val id: Int, val userId: Int, val resId: Int, val route: Int, val dishes: List<CartDish>, val address: Address?) {
        var placed: LocalDateTime = LocalDateTime.now()
        var payments: List<Map<String, Any?>> = emptyList()
        var billing: Billing = Billing()
        var couponId = 0
        var tip = 0.0
        var remarks = ""
        var future = ""
        var canceled = false
        var reviewId = 0
        /** A voucher order's barcode (the Barcode JSON: Vendor, BarCodeNumber, Amount ...); null for other orders. */
        var barcode: Map<String, Any?>? = null

        /** Pending for a minute, then in the kitchen, then on its way (delivery) until done. */
        fun status(): String {
            val minutes = java.time.Duration.between(placed, LocalDateTime.now()).toMinutes()
            return when {
                canceled -> "Canceled"
                minutes < 1 -> "Pending"
                minutes < 15 || route != 1 -> "InProcess"
                minutes < 60 -> "OutForDelivery"
                else -> "HandledByAlvoRa"
            }
        }

        val active get() = !canceled && status() != "HandledByAlvoRa"
    }

    data class Billing(val subTotal: Double = 0.0, val delivery: Double = 0.0, val discount: Double = 0.0, val tip: Double = 0.0) {
        val total get() = (subTotal + delivery - discount + tip).coerceAtLeast(0.0)
    }

    class Review(val id: Int, val userId: Int, val userName: String, val resId: Int, val orderId: Int, var ranking: Int, var comments: String) {
        var date: LocalDateTime = LocalDateTime.now()
    }

    /** One charge or refund on a user's money card, credit or card: what the transactions report lists. */
    class Tx(val id: Int, val userId: Int, val amount: Double, val method: Int, val cardId: String, val cardSuffix: String, val orderId: Int, val resId: Int, val type: String) {
        var time: LocalDateTime = LocalDateTime.now()
        /** The review of a till payment (no order behind it); 0 while there is none. */
        var reviewId: Int = 0
    }

    /** A mobile-payment code: shown at a restaurant's cashier, it pays from [cardId] until [expires]. */
    class PayCode(val code: String, val userId: Int, val cardId: String, val resId: Int, val expires: LocalDateTime)

    /** A one-time sign-in or activation code sent to a user: the token the app holds and the code it must show. */
    class Code(val token: String, val userName: String, val code: String) {
        val expires: LocalDateTime = LocalDateTime.now().plusMinutes(10)
    }

    private val random = SecureRandom()
    fun token(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    val ids = AtomicInteger(1000)
    val users = ConcurrentHashMap<Int, User>()
    val codes = ConcurrentHashMap<String, Code>()
    val carts = ConcurrentHashMap<String, Cart>()
    val orders = ConcurrentHashMap<Int, Order>()
    val reviews = ConcurrentHashMap<Int, Review>()
    val transactions = java.util.concurrent.CopyOnWriteArrayList<Tx>()
    val payCodes = ConcurrentHashMap<String, PayCode>()

    /** Every code "sent" to a user (by phone or e-mail), newest last: the inbox a test reads. */
    val outbox = java.util.Collections.synchronizedList(ArrayList<Code>())
    /** The feature-flag service's values ("<scope>::<key>" to a Boolean, Int or String), as its console set them. */
    val features = ConcurrentHashMap<String, Any>()
    /** Dishes their restaurants took off the menu since (ids): past orders still name them, menus and reorders leave them out. */
    val offMenu: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    /** Restaurants closed for now by their own choice (id to the reason their page gives, e.g. "RestaurantClosedToday"). */
    val tempClosed = ConcurrentHashMap<Int, String>()

    /** How long a mobile-payment code is valid (a test may shorten it, to see a code run out). */
    var payCodeLifetime: java.time.Duration = java.time.Duration.ofMinutes(5)

    fun reset() {
        users.clear(); codes.clear(); carts.clear(); orders.clear(); reviews.clear(); outbox.clear(); transactions.clear(); payCodes.clear(); features.clear()
        offMenu.clear(); tempClosed.clear()
        payCodeLifetime = java.time.Duration.ofMinutes(5)
    }

    fun userByAccessToken(token: String) = users.values.firstOrNull { it.accessToken == token }
    fun userByEncryptedId(id: String) = users.values.firstOrNull { it.encryptedId == id }
    fun userBySession(session: String?) = users.values.firstOrNull { it.session.isNotEmpty() && it.session == session }
    fun userByName(name: String) = users.values.firstOrNull {
        it.email.equals(name, ignoreCase = true) || (it.cellphone.isNotEmpty() && it.cellphone == name)
    }

    fun newUser(email: String, password: String, first: String, last: String, phone: String) =
        User(ids.incrementAndGet(), email, password, first, last, phone).also { users[it.id] = it }

    /** Sends a fresh six-digit code for [userName] and returns it. */
    fun sendCode(userName: String): Code {
        val code = Code(token(16), userName, "%06d".format(random.nextInt(1_000_000)))
        codes[code.token] = code
        outbox.add(code)
        return code
    }

    /** Uses up the code of [token] if [code] matches it and it has not expired. */
    fun useCode(token: String?, code: String?): Code? {
        val sent = codes[token ?: return null] ?: return null
        if (sent.code != code || sent.expires.isBefore(LocalDateTime.now())) return null
        codes.remove(token)
        return sent
    }

    fun newCart(user: User?): Cart = Cart(UUID.randomUUID().toString()).also { cart ->
        cart.userId = user?.id ?: 0
        carts[cart.guid] = cart
        user?.shoppingCartGuid = cart.guid
    }
}
