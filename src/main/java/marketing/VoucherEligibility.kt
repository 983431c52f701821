package marketing

import com.alvora.tbapp.features.account.modules.UserDataSource

/**
 * Whether the signed-in user receives marketing e-mails (promotions); false without a user.
 */
class VoucherEligibility(private val userDataSource: UserDataSource) {

    suspend fun isEligible(): Boolean = userDataSource.getUser()?.wantPromotions ?: false
}
