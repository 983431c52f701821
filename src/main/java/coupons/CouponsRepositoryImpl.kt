/*
 * Fetches the current user's discount coupons by reading the user, then calling the coupon API
 * with their encrypted id and default params.
 */
package coupons

import app.config3.ParamsProvider
import app.errors5.ConfigException
import com.alvora.tbapp.features.account.modules.UserDataSource
import network.checkout.UserDiscountCouponApi

class CouponsRepositoryImpl(
    private val userAccount: UserDataSource,
    private val couponsApi: UserDiscountCouponApi
) : CouponsRepository {
    override suspend fun getCoupons(): Any? {
        // With no user, this throws ConfigException before any network call is made.
        val user = userAccount.getUser() ?: throw ConfigException()
        val encryptedId = user.encryptedID ?: ""
        return couponsApi.getUserDiscountCoupons(encryptedId, ParamsProvider.defaultParams())
    }
}
