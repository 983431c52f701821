package deeplinkaddress

import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * The address screen opened from a deep link, as DeepLinkAddressPresenter drives it.
 */
interface DeepLinkAddressView {
    /** The user's saved addresses to pick from. */
    fun showAddresses(items: List<UserAddress>)

    fun setSubmitEnabled(enabled: Boolean)

    fun setLoading(value: Boolean)

    fun hideLoading()

    fun onError(error: String)

    /** A searched place resolved to [userAddress]; its house number is asked next. */
    fun setUserAddress(userAddress: UserAddress)

    /** A new address was saved and made the current one. */
    fun onAddressSaved(localAddress: UserAddress)

    /** A saved address was made the current one. */
    fun finishWithResult()
}
