/*
 * Maps billing line kinds to integer codes and turns their text names into those codes.
 */
package com.alvora.tbapp.features.shoppingcart.models.data

enum class BillingLineType(val code: Int) {
    TIP(0),
    SUB_TOTAL(1),
    TAX(2),
    DELIVERY_CHARGE(3),
    DISCOUNT_COUPON(4),
    TOTAL_TO_CHARGE(5),
    DELIVERY_DISCOUNT(6);

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Tax" returns 2 but "tax" throws
         * IllegalStateException through error, as does any unlisted name.
         */
        @JvmStatic
        fun convertFromString(type: String): Int = when(type) {
            "Tip" -> TIP.code
            "SubTotal" -> SUB_TOTAL.code
            "Tax" -> TAX.code
            "DeliveryCharge" -> DELIVERY_CHARGE.code
            "DiscountCoupon" -> DISCOUNT_COUPON.code
            "TotalToCharge" -> TOTAL_TO_CHARGE.code
            "DeliveryDiscount" -> DELIVERY_DISCOUNT.code
            else -> error("Unsupported type: $type")
        }
    }
}
