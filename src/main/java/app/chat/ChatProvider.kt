/*
 * Connects the app's chat events to the Intercom client. On construction it collects the user flow
 * in the given scope. For each emitted user it may set a user hash, then logs in to Intercom: as
 * an unidentified user when the repository label is null, otherwise as an identified user keyed by
 * user id. After that it marks the account as logged in and pushes name, contact, language and
 * company attributes. The tracking methods send event params through logEvent, and several also
 * write custom user attributes through updateUser. loginIntercom turns the callback-based login
 * into a suspending call that IntercomLoginCallback resumes.
 */
package app.chat

import com.alvora.tbapp.features.account.models.UserEnabledFeatures.INTERCOM_IDENTIFIER_ENABLED
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.BRAND
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.IS_ADMIN
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.IS_FIRST_PRIVATE_ORDER
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.LAST_ORDER_CITY_NAME
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.LAST_ORDER_COUPON_ID
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.LAST_ORDER_COUPON_VALUE
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.LAST_ORDER_ID
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.LAST_ORDER_IS_POOLED
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.LAST_ORDER_IS_SCOOBER_RESTAURANT
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.LAST_ORDER_RESTAURANT_ID
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.LAST_ORDER_RESTAURANT_NAME
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.LAST_ORDER_RESTAURANT_NUMBER
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.LAST_ORDER_VALUE
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.LAST_RESTAURANTS_SEARCH_CITY_NAME
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.LAST_RESTAURANT_ID_ITEM_ADDED_TO_CART
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.LAST_RESTAURANT_NAME_ITEM_ADDED_TO_CART
import com.alvora.tbapp.features.chat.models.ChatUserAttribute.MARKETING_MESSAGES_ENABLED
import com.alvora.tbapp.features.chat.models.events.AddingCreditCardEventParams
import com.alvora.tbapp.features.chat.models.events.EnteredDineInEventParams
import com.alvora.tbapp.features.chat.models.events.FirstItemAddedToShoppingCartEventParams
import com.alvora.tbapp.features.chat.models.events.LowRestaurantRatingEventParams
import com.alvora.tbapp.features.chat.models.events.OpenMenuPageEventParams
import com.alvora.tbapp.features.chat.models.events.OpenVendorPageEventParams
import com.alvora.tbapp.features.chat.models.events.PurchaseEventParams
import localization.LocaleManager
import app.state3.UiStateContract
import io.intercom.android.sdk.Company
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.collectLatest

/**
 * The login-syncing collector in init runs in the supplied scope, so it stops when that scope is
 * cancelled.
 */
class ChatProvider(
    private val accountModule: UserDataSource,
    private val userRepository: UiStateContract,
    scope: CoroutineScope
) : ChatEvents {

    /**
     * Obtained once at construction and shared by the init collector and every tracking method.
     */
    private val intercom: Intercom = Intercom.client()

    init {
        scope.launch {
            // collectLatest cancels the block still running for the previous user when a new value
            // arrives, including a login suspended in loginIntercom, because that call is
            // cancellable.
            accountModule.userFlow().collectLatest { user ->
                user?.let {
                    // The hash is set only when the feature list contains the Intercom identifier
                    // flag and the identifier is non-null. This runs before every other branch, so
                    // it also applies before an unidentified login.
                    if (user.enabledFeatures.contains(INTERCOM_IDENTIFIER_ENABLED.value)) {
                        user.intercomIdentifier?.let {
                            intercom.setUserHash(it)
                        }
                    }
                }

                // Without a label, log in as an unidentified user
                if (userRepository.label == null) {
                    // The label is checked before the user, so a null label always leads to an
                    // unidentified login, even when a signed-in user was emitted.
                    loginIntercom(null)
                    return@collectLatest
                }

                if (user == null) {
                    return@collectLatest
                }

                // Guests and the sentinel id -1 are never registered, so they get no login,
                // logged-in flag or attributes.
                if (accountModule.isGuest() || user.userId == -1) {
                    return@collectLatest
                }

                // Identified users are registered by their numeric id as a string, so id 42
                // becomes "42".
                val registration = Registration.create().withUserId(user.userId.toString())

                when (val loginResult = loginIntercom(registration)) {
                    is LoginResult.Success -> {}
                    is LoginResult.Failure -> {
                        // A failure with error code 3002 falls through and is handled like
                        // success. Any other failure stops here, and so does a Failure with a null
                        // error from a thrown exception, because null != 3002. In those cases the
                        // logged-in flag and attributes are not set.
                        if (loginResult.error?.errorCode != 3002) {
                            return@collectLatest
                        }
                    }
                }

                // The logged-in flag is set before the attributes are sent, so it does not depend
                // on updateUser.
                accountModule.setIntercomLoggedIn(true)

                val customAttributes = mapOf(
                    BRAND.key to "examplebrand"
                )

                // The name is built by string interpolation, so a null first or last name shows up
                // as "null" in the text.
                val userAttributes =
                    UserAttributes.Builder()
                        .withName("${user.firstName} ${user.lastName}")
                        .withEmail(user.email)
                        .withPhone(user.cellphone)
                        .withUserId(user.userId.toString())
                        .withLanguageOverride(if (LocaleManager.language == "en") "en" else "he")
                        .withCustomAttributes(customAttributes)

                // The company is attached only for company users. It carries the company id as a
                // string and an admin flag as its single custom attribute.
                if (user.isCompanyUser) {
                    val company =
                        Company.Builder()
                            .withCompanyId(user.companyId.toString())
                            .withCustomAttributes(
                                mapOf(
                                    IS_ADMIN.key to user.isCompanyAdmin
                                )
                            )
                            .build()

                    userAttributes.withCompany(company)
                }

                intercom.updateUser(userAttributes.build())
            }
        }
    }

    /**
     * The event name strings in the track methods are what Intercom receives, so renaming one
     * changes the data seen on the Intercom side.
     */
    override fun trackMenuPageOpened(restaurantId: Int) {
        val event =
            OpenMenuPageEventParams().apply {
                setRestaurantId(restaurantId)
            }

        intercom.logEvent("Opened menu page", event.getParams())
    }

    override fun trackVoucherVendorPageOpened() {
        val event =
            OpenVendorPageEventParams()

        intercom.logEvent("Opened voucher vendor page", event.getParams())
    }

    override fun trackAddingCreditCard() {
        val event = AddingCreditCardEventParams()
        intercom.logEvent("addingCC", event.getParams())
    }

    override fun trackDineInRestaurantsListOpened() {
        val event = EnteredDineInEventParams()

        intercom.logEvent("Opened dine in restaurants list", event.getParams())
    }

    /**
     * Writes the order details as last-order user attributes first, then logs a purchase event
     * with the same values. A null orderCityName is passed as null both times.
     */
    override fun trackPurchase(
        isFirstPrivateOrder: Boolean,
        orderId: Int,
        restaurantId: Int,
        restaurantName: String,
        restaurantNumber: String,
        isScoober: Boolean,
        isPooled: Boolean,
        orderCityName: String?,
        orderValue: Double,
        couponValue: Int,
        couponId: Int
    ) {
        // The attribute keys come from ChatUserAttribute, and each holds the same value as the
        // matching event setter below.
        val customAttributes = mapOf(
            LAST_ORDER_ID.key to orderId,
            LAST_ORDER_RESTAURANT_ID.key to restaurantId,
            LAST_ORDER_RESTAURANT_NAME.key to restaurantName,
            LAST_ORDER_RESTAURANT_NUMBER.key to restaurantNumber,
            LAST_ORDER_IS_SCOOBER_RESTAURANT.key to isScoober,
            LAST_ORDER_IS_POOLED.key to isPooled,
            LAST_ORDER_CITY_NAME.key to orderCityName,
            LAST_ORDER_VALUE.key to orderValue,
            LAST_ORDER_COUPON_VALUE.key to couponValue,
            LAST_ORDER_COUPON_ID.key to couponId,
            IS_FIRST_PRIVATE_ORDER.key to isFirstPrivateOrder
        )

        val userAttributes =
            UserAttributes.Builder()
                .withCustomAttributes(customAttributes)
                .build()

        intercom.updateUser(userAttributes)

        val event =
            PurchaseEventParams().apply {
                setOrderId(orderId)
                setRestaurantId(restaurantId)
                setRestaurantName(restaurantName)
                setRestaurantNumber(restaurantNumber)
                setIsFirstPrivateOrder(isFirstPrivateOrder)
                setIsScoober(isScoober)
                setIsPooled(isPooled)
                setOrderCityName(orderCityName)
                setOrderValue(orderValue)
                setOrderCouponValue(couponValue)
                setOrderCouponId(couponId)
            }

        intercom.logEvent("purchase", event.getParams())
    }

    /**
     * A null city is sent as the attribute value rather than skipped.
     */
    override fun setLastRestaurantsSearchCity(city: String?) {
        val customAttributes = mapOf(
            LAST_RESTAURANTS_SEARCH_CITY_NAME.key to city
        )

        val userAttributes =
            UserAttributes.Builder()
                .withCustomAttributes(customAttributes)
                .build()

        intercom.updateUser(userAttributes)
    }

    /**
     * Only forwards the restaurant id and rating it is given; it does not check whether the rating
     * is low.
     */
    override fun trackLowResRate(restaurantId: Int, rating: Int) {
        val event =
            LowRestaurantRatingEventParams().apply {
                setRestaurantId(restaurantId)
                setRating(rating)
            }

        intercom.logEvent("lowResRate", event.getParams())
    }

    /**
     * Stores the flag as a custom user attribute only; no event is logged.
     */
    override fun setMarketingMessagesEnabled(enabled: Boolean) {
        val customAttributes = mapOf(
            MARKETING_MESSAGES_ENABLED.key to enabled
        )

        val userAttributes =
            UserAttributes.Builder()
                .withCustomAttributes(customAttributes)
                .build()

        intercom.updateUser(userAttributes)
    }

    /**
     * The logged-in flag is always cleared first. The Intercom logout call runs only when a
     * current user exists.
     */
    override suspend fun logout() {
        accountModule.setIntercomLoggedIn(false)
        if (accountModule.currentUser() == null) return
        intercom.logout()
    }

    /**
     * Logs the event and then overwrites the last-restaurant attributes, so the attributes always
     * reflect the most recent call. A null restaurantName is sent as null in both.
     */
    override fun trackItemAddedToCart(restaurantId: Int, restaurantName: String?) {
        val event =
            FirstItemAddedToShoppingCartEventParams().apply {
                setRestaurantId(restaurantId)
                setRestaurantName(restaurantName)
            }
        intercom.logEvent("item added to cart", event.getParams())

        val customAttributes = mapOf(
            LAST_RESTAURANT_ID_ITEM_ADDED_TO_CART.key to restaurantId,
            LAST_RESTAURANT_NAME_ITEM_ADDED_TO_CART.key to restaurantName
        )

        val userAttributes =
            UserAttributes.Builder()
                .withCustomAttributes(customAttributes)
                .build()

        intercom.updateUser(userAttributes)
    }

    /**
     * Suspends until IntercomLoginCallback resumes the continuation. A null registration selects
     * the unidentified login. If the SDK call throws synchronously, it resumes with a Failure that
     * has no error, which callers treat like any non-3002 failure.
     */
    suspend fun loginIntercom(registration: Registration?) =
        suspendCancellableCoroutine<LoginResult> { cont ->
            val callback = IntercomLoginCallback(this, cont)

            try {
                if (registration != null) {
                    intercom.loginIdentifiedUser(registration, callback)
                } else {
                    intercom.loginUnidentifiedUser(callback)
                }
            } catch (_: Throwable) {
                cont.resume(LoginResult.Failure())
            }
        }

    /**
     * Called by IntercomLoginCallback after a successful login and after error code 3002. It
     * writes the same brand value that init includes in its full attribute update.
     */
    fun setBrandAttribute() {
        val customAttributes = mapOf(
            BRAND.key to "examplebrand"
        )

        val userAttributes =
            UserAttributes.Builder()
                .withCustomAttributes(customAttributes)
                .build()

        intercom.updateUser(userAttributes)
    }

    /**
     * Result of loginIntercom. Failure holds the SDK error when Intercom reported one; it is null
     * when the login call threw.
     */
    sealed class LoginResult {
        data class Failure(val error: IntercomError? = null) : LoginResult()
        object Success : LoginResult()
    }
}
