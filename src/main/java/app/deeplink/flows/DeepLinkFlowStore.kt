/*
 * Backs each deep link slot with its own MutableStateFlow that starts at null, so a collector sees
 * null until the first update. Each getter hands out the same flow instance that the matching
 * updater writes to, so producers and collectors share state through this one object. Because
 * StateFlow conflates equal values, pushing a link equal to the current one emits nothing to
 * collectors.
 */
package app.deeplink.flows

import com.alvora.tbapp.features.deeplink.models.LinkCreditCardDeepLink
import com.alvora.tbapp.features.deeplink.models.MiniFeedDeepLink
import com.alvora.tbapp.features.deeplink.models.MobilePaymentsDeepLink
import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink
import com.alvora.tbapp.features.deeplink.models.AlvoRaCreditDeepLink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the deep link related [MutableStateFlow] instances and their updaters.
 */
class DeepLinkFlowStore : DeepLinkFlowHolder {

    /**
     * A null initial value means no pending link for this slot. StateFlow replays its current
     * value to every new collector, so a link stays visible until it is replaced or cleared.
     */
    private val _miniFeedFlow = MutableStateFlow<MiniFeedDeepLink?>(null)
    /**
     * The Ref field is an alias of the same instance, not a read-only view, so the getter and the
     * updater both reach one flow.
     */
    private val _miniFeedFlowRef = _miniFeedFlow

    private val _primaryRestaurantListFlow = MutableStateFlow<RestaurantListDeepLink?>(null)
    private val _primaryRestaurantListFlowRef = _primaryRestaurantListFlow

    private val _secondaryRestaurantListFlow = MutableStateFlow<RestaurantListDeepLink?>(null)
    private val _secondaryRestaurantListFlowRef = _secondaryRestaurantListFlow

    private val _tertiaryRestaurantListFlow = MutableStateFlow<RestaurantListDeepLink?>(null)
    private val _tertiaryRestaurantListFlowRef = _tertiaryRestaurantListFlow

    private val _mobilePaymentsFlow = MutableStateFlow<MobilePaymentsDeepLink?>(null)
    private val _mobilePaymentsFlowRef = _mobilePaymentsFlow

    private val _alvoRaCreditFlow = MutableStateFlow<AlvoRaCreditDeepLink?>(null)
    private val _alvoRaCreditFlowRef = _alvoRaCreditFlow

    private val _linkCreditCardFlow = MutableStateFlow<LinkCreditCardDeepLink?>(null)
    private val _linkCreditCardFlowRef = _linkCreditCardFlow

    override fun getMiniFeedFlowRef(): MutableStateFlow<MiniFeedDeepLink?> = _miniFeedFlowRef
    override fun updateMiniFeedFlow(deeplink: MiniFeedDeepLink?) {
        // update runs the lambda in a compare-and-set loop. The lambda ignores the previous value,
        // so this amounts to assigning the value, and passing null clears the slot.
        _miniFeedFlow.update { deeplink }
    }

    override fun getPrimaryRestaurantListFlowRef(): MutableStateFlow<RestaurantListDeepLink?> =
        _primaryRestaurantListFlowRef

    override fun updatePrimaryRestaurantListFlow(deeplink: RestaurantListDeepLink?) {
        _primaryRestaurantListFlow.update { deeplink }
    }

    override fun getSecondaryRestaurantListFlowRef(): MutableStateFlow<RestaurantListDeepLink?> =
        _secondaryRestaurantListFlowRef

    override fun updateSecondaryRestaurantListFlow(deeplink: RestaurantListDeepLink?) {
        _secondaryRestaurantListFlow.update { deeplink }
    }

    override fun getTertiaryRestaurantListFlowRef(): MutableStateFlow<RestaurantListDeepLink?> =
        _tertiaryRestaurantListFlowRef

    override fun updateTertiaryRestaurantListFlow(deeplink: RestaurantListDeepLink?) {
        _tertiaryRestaurantListFlow.update { deeplink }
    }

    override fun getMobilePaymentsFlowRef(): MutableStateFlow<MobilePaymentsDeepLink?> =
        _mobilePaymentsFlowRef

    /**
     * The parameter is non-null, so once this slot is set it can only go back to null by writing
     * null through the reference returned by getMobilePaymentsFlowRef.
     */
    override fun updateMobilePaymentsFlow(deeplink: MobilePaymentsDeepLink) {
        _mobilePaymentsFlow.update { deeplink }
    }

    override fun getAlvoRaCreditFlowRef(): MutableStateFlow<AlvoRaCreditDeepLink?> =
        _alvoRaCreditFlowRef

    override fun updateAlvoRaCreditFlow(deeplink: AlvoRaCreditDeepLink) {
        _alvoRaCreditFlow.update { deeplink }
    }

    override fun getLinkCreditCardFlowRef(): MutableStateFlow<LinkCreditCardDeepLink?> =
        _linkCreditCardFlowRef

    override fun updateLinkCreditCardFlow(deeplink: LinkCreditCardDeepLink?) {
        _linkCreditCardFlow.update { deeplink }
    }
}
