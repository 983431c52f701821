package app.promocode

/** A promo code a restaurant dialog offers; confirming the dialog uses [code]. */
data class PromoCode(val code: String)
