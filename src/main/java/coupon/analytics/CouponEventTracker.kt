package coupon.analytics

/**
 * A central repository to report coupon processing & UI analytics
 */
interface CouponEventTracker {

    /**
     * Report analytics upon changing a restaurant's coupon discount
     * @param restaurantDiscountCoupon restaurant discount coupon
     * @param newRestaurantCouponId new coupon id
     * @param screenSource screen source where this action is applied
     */
    fun trackChangeRestaurantDiscount(restaurantDiscountCoupon: Int, newRestaurantCouponId: Int?, screenSource: String)

    /**
     * Analytics reported upon coupon submission
     * @param screenSource screen source where coupon submission triggered
     * @param couponCode submitted coupon code
     */
    fun trackCouponSubmit(screenSource: String, couponCode: String?)

    /**
     * Analytics reported upon coupon removal
     * @param screenSource screen source where coupon removal was triggered
     * @param couponCode removed coupon code
     */
    fun trackCouponRemove(screenSource: String, couponCode: String?)

    /**
     * Reports analytics upon failed coupon submission
     * @param screenSource screen source where failure occurred
     * @param couponCode reported coupon
     * @param errorMessage reported error message
     */
    fun trackCouponSubmitFailed(screenSource: String, couponCode: String?, errorMessage: String?)

    /**
     * Reports analytics upon success coupon submission
     * @param screenSource screen source where success occurred
     * @param couponCode reported coupon code
     */
    fun trackCouponSubmitSuccess(screenSource: String, couponCode: String?)
}
