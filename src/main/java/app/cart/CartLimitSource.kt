package app.cart

/** The coupon percentage of the current cart, which the dish screen applies to the dish's price. */
fun interface CartLimitSource {
    operator fun invoke(): Int
}
