/*
 * Reports a click on an age-restriction popup link to analytics, passing the type string of the
 * given link type.
 */
package app.order.ui

import com.alvora.tbapp.features.shoppingcart.viewmodels.AgeRestrictionLinkType

internal fun handleSendAgeRestrictionEvent(
    viewModel: ShoppingCartFlowViewModel,
    linkTypeString: AgeRestrictionLinkType,
) {
    viewModel.analyticsTracker.trackAlcoholPopUpClick(linkTypeString.type)
}
