/*
 * Kinds of billing line; JSON type values must match these constant names exactly.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.modules.network

enum class ShoppingCartBillingLineType {
    Tip,
    TotalDishPrice,
    Tax,
    DeliveryCharge,
    DiscountCoupon,
    TotalToCharge,
    DeliveryDiscount,
    SubTotal,
    CustomFee
}
