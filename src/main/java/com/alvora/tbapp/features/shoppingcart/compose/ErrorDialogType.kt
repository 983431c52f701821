/*
 * Lists six kinds of error dialog, one value per case.
 */
package com.alvora.tbapp.features.shoppingcart.compose

enum class ErrorDialogType {
    AgeRestriction,
    MinimumNotReached,
    DrataNia,
    RestaurantClosed,
    OpenForPickupOnly,
    OpenForDeliveryOnly
}
