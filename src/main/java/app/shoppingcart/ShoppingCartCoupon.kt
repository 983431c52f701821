/*
 * Coupon terms: who pays the benefit, the discount type and an integer value.
 */
package app.shoppingcart

import com.alvora.tbapp.features.shoppingcart.models.ui.DiscountType

data class ShoppingCartCoupon(
    val benefitPayer: Int,
    val discountType: DiscountType,
    val discountValue: Int
)
