/*
 * Fulfils account requests by passing them unchanged to the injected user data source and
 * returning its result.
 */
package app.account2

import com.alvora.tbapp.features.account.modules.UserDataSource

class AccountDataSourceImpl(
    private val accountModule: UserDataSource
) :
    AccountDataSource {

    override suspend fun requestAccount(siteId: String, requestFrom: String) =
        accountModule.requestAccount(siteId, requestFrom)
}
