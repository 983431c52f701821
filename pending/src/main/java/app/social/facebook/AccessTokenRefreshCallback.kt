/*
 * Rebuilds the current access token from a finished refresh batch. onBatchCompleted takes the
 * token string, expiries and graph domain from the refresh result, falls back to the old token for
 * anything absent, and installs the result through AccessTokenManager. The permission sets passed
 * in replace the old token's only while refreshInProgress is set.
 */
package app.social.facebook

import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.GraphRequestBatch
import java.util.Date
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

class AccessTokenRefreshCallback(
    private val refreshResult: AccessTokenManager.RefreshResult,
    private val token: AccessToken,
    private val refreshInProgress: AtomicBoolean,
    private val originalPermissions: HashSet<String>,
    private val declinedPermissions: HashSet<String>,
    private val expiredPermissions: HashSet<String>,
    private val tokenManager: AccessTokenManager
): GraphRequestBatch.Callback {
    override fun onBatchCompleted(batch: GraphRequestBatch) {
        try {
            // Drops the result when no one is logged in or a different user is current, so a late
            // batch never replaces another account's token.
            if (AccessTokenManager.getInstance().currentAccessToken == null ||
                AccessTokenManager.getInstance().currentAccessToken?.userId != token.userId
            ) {
                return
            }
            val newToken = refreshResult.accessToken
            val expiresIn = refreshResult.expiresAt
            val dataAccessExpiresIn = refreshResult.expiresIn
            val graphDomain = refreshResult.graphDomain
            // With no refresh running, no new token string and no new expiry, there is nothing to
            // change, so the current token is left as it is.
            if (!refreshInProgress.get() && newToken == null && expiresIn == 0) {
                return
            }
            val dataAccessExpirationTime = refreshResult.dataAccessExpirationTime
            var expires = token.expires
            // expiresIn counts seconds since the epoch, so 100 becomes Date(100000); otherwise
            // dataAccessExpiresIn counts seconds from now. With both 0 the old expiry stays.
            if (expiresIn != 0) {
                expires = Date(expiresIn * 1000L)
            } else if (dataAccessExpiresIn != 0) {
                expires = Date(System.currentTimeMillis() + dataAccessExpiresIn * 1000L)
            }
            val permissions = if (refreshInProgress
                    .get()
            ) {
                originalPermissions
            } else {
                token.permissions
            }
            val declinedPermissions =
                if (refreshInProgress.get()) this.declinedPermissions else token.declinedPermissions
            val expiredPermissions =
                if (refreshInProgress.get()) this.expiredPermissions else token.expiredPermissions
            val source = token.source
            val lastRefresh = Date()
            val dataAccessExpiration = if (dataAccessExpirationTime != null) Date(
                dataAccessExpirationTime * 1000L
            ) else token.dataAccessExpirationTime
            val newAccessToken = AccessToken(
                newToken ?: token.token,
                token.applicationId,
                token.userId,
                permissions,
                declinedPermissions,
                expiredPermissions,
                source,
                expires,
                lastRefresh,
                dataAccessExpiration,
                graphDomain ?: token.graphDomain
            )
            AccessTokenManager.getInstance().currentAccessToken = newAccessToken
        } finally {
            // Runs on every exit, early returns and exceptions included, so the manager's refresh
            // flag is cleared even when no token is installed.
            tokenManager.tokenRefreshInProgress.set(false)
        }
    }
}
