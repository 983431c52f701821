package app.account2

import app.flowstate.Result2

/**
 * Success carries no data, only that the request went through.
 */
interface AccountDataSource {

    /**
     * Requests an account for the given site.
     */
    suspend fun requestAccount(siteId: String, requestFrom: String): Result2<*>
}
