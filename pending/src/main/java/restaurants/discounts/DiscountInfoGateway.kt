package restaurants.discounts

interface DiscountInfoGateway {
    /**
     * Failures come back inside Result; a successful lookup may still hold null.
     */
    suspend fun getDiscountInfo(restaurantId: Int, discountCode: String): Result<DiscountInfo?>
}
