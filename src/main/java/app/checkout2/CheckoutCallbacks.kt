/*
 * Declares the callbacks a checkout host must provide, on top of DismissListener.
 * CheckoutSheetContent passes one instance into StateToggleHandler and rebuilds that handler when
 * the instance changes by identity. Each method only reports an event or value outward, and none
 * returns anything.
 */
package app.checkout2

import app.events4.DismissListener
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

internal interface CheckoutCallbacks: DismissListener {
    fun onCloseClicked()

    fun onDish(
        dish: Dish,
        priceChange: Int,
        promotionId: String?,
        businessType: BusinessType?
    )

    fun onTotal(value: Double)

    fun onRoute(route: SelectedRoute)

    fun onPayment(
        paymentOption: Int,
        userDetails: User?,
        selectedRoute: SelectedRoute
    )

    fun onLoading(value: Boolean)

    fun onGooglePassCode(payload: String)

    fun onUserAddress(userAddress: UserAddress)

    fun onTextLink(textLink: String)

    fun onPaymentsChange(newState: Boolean)
}
