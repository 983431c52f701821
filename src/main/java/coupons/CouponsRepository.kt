/*
 * Contract for a suspending coupon fetch whose result is untyped and may be null.
 */
package coupons

interface CouponsRepository {
    suspend fun getCoupons(): Any?
}
