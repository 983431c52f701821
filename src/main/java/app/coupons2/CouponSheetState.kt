package app.coupons2

/**
 * Selects which sheet body CouponSheetContent draws; null draws none.
 */
sealed class CouponSheetState {
    object EmptyState : CouponSheetState()

    data class CouponDetails(
        val info: String?,
    ) : CouponSheetState()
}
