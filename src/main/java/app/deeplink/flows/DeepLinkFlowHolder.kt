/*
 * Declares seven nullable deep link slots, one per link kind, each exposed as a MutableStateFlow
 * with a matching setter. Consumers collect the flow returned by a getter, and producers push
 * through the paired update method.
 */
package app.deeplink.flows

import com.alvora.tbapp.features.deeplink.models.LinkCreditCardDeepLink
import com.alvora.tbapp.features.deeplink.models.MiniFeedDeepLink
import com.alvora.tbapp.features.deeplink.models.MobilePaymentsDeepLink
import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink
import com.alvora.tbapp.features.deeplink.models.AlvoRaCreditDeepLink
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Access to the deep link flows held by [DeepLinkFlowStore].
 */
interface DeepLinkFlowHolder {
    /**
     * The returned flow is mutable, so anyone holding this reference can set its value directly
     * without going through the update method.
     */
    fun getMiniFeedFlowRef(): MutableStateFlow<MiniFeedDeepLink?>
    fun updateMiniFeedFlow(deeplink: MiniFeedDeepLink?)
    fun getPrimaryRestaurantListFlowRef(): MutableStateFlow<RestaurantListDeepLink?>
    fun updatePrimaryRestaurantListFlow(deeplink: RestaurantListDeepLink?)
    fun getSecondaryRestaurantListFlowRef(): MutableStateFlow<RestaurantListDeepLink?>
    fun updateSecondaryRestaurantListFlow(deeplink: RestaurantListDeepLink?)
    fun getTertiaryRestaurantListFlowRef(): MutableStateFlow<RestaurantListDeepLink?>
    fun updateTertiaryRestaurantListFlow(deeplink: RestaurantListDeepLink?)
    fun getMobilePaymentsFlowRef(): MutableStateFlow<MobilePaymentsDeepLink?>
    /**
     * Takes a non-null link, unlike the restaurant list, mini feed and credit card setters, so
     * this slot cannot be cleared back to null through its setter.
     */
    fun updateMobilePaymentsFlow(deeplink: MobilePaymentsDeepLink)
    fun getAlvoRaCreditFlowRef(): MutableStateFlow<AlvoRaCreditDeepLink?>
    fun updateAlvoRaCreditFlow(deeplink: AlvoRaCreditDeepLink)
    fun getLinkCreditCardFlowRef(): MutableStateFlow<LinkCreditCardDeepLink?>
    fun updateLinkCreditCardFlow(deeplink: LinkCreditCardDeepLink?)
}
