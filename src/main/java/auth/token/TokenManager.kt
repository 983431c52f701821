/*
 * Keeps access and refresh tokens in SharedPreferences and renews them through a refresh API as a
 * cold flow. Collecting actionFlow calls the API and, on success, emits false on stateFlow, saves
 * both tokens and emits the new access token; on failure it retries by collecting itself again, or
 * emits true and then null. refreshAttempts is shared across collections and this class never
 * resets it.
 */
package auth.token

import android.content.SharedPreferences
import app.auth.api.RefreshTokenApi
import app.logging2.Logger2
import app.state3.UiStateContract
import app.lifecycle.CrashReporter
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.network.ApiResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TokenManager(private val preferences: SharedPreferences) : UiStateContract, KoinComponent {
   var refreshAttempts = 0
   /**
    * Without replay and with one slot under DROP_OLDEST, emit never suspends, a slow collector
    * sees only the latest value and late subscribers miss earlier ones.
    */
   private val tokenFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(
      0,
      1,
      BufferOverflow.DROP_OLDEST
   )
   private val apiLazy: Lazy<RefreshTokenApi> = inject()
   /**
    * Keyed by attempts made so far: the first retry runs at once, then after 2 s, then after 5 s.
    */
   private val retryDelays: Map<Int, Long> = mapOf(
      Pair(0, 0L),
      Pair(1, 2000L),
      Pair(2, 5000L)
   )

   val accessToken: String?
      get() = this.preferences.getString("user_access_token_pref_key", null)

   override val label: String?
      get() = accessToken

   override val stateFlow: MutableSharedFlow<Boolean>
      get() = this.tokenFlow

   override val actionFlow: Flow<String?>
      get() = flow {
         // With no stored refresh token, the flow completes without emitting anything.
         val refreshToken = this@TokenManager.preferences.getString("user_refresh_token_pref_key", null)
            ?: return@flow
         Logger2.logDebug("CurrentRefToken")
         val response = this@TokenManager.apiLazy.value.refreshToken(refreshToken)
         if (response is ApiResponse.Success) {
            Logger2.logDebug("RefreshSuccess")
            this@TokenManager.tokenFlow.emit(false)
            this@TokenManager.saveAccessToken(response.data.accessToken)
            this@TokenManager.saveRefreshToken(response.data.refreshToken)
            emit(response.data.accessToken)
         } else {
            val error = response as? ApiResponse.Error
            CrashReporter.report(
               throwable = Throwable("RefreshToken Failed - ErrorCode: " + error?.code + ", ErrorDescription: " + error?.errorBody?.description)
            )
            // A 401 response, or refreshAttempts reaching 3, ends in failure. Otherwise the flow
            // waits, increments refreshAttempts and emits the result of a new refresh attempt.
            if ((error == null || error.code != 401) && this@TokenManager.refreshAttempts < MAX_ATTEMPTS) {
               delay(this@TokenManager.retryDelays[this@TokenManager.refreshAttempts] ?: 0L)
               ++this@TokenManager.refreshAttempts
               // Each nested attempt rereads the refresh token, and its emissions are passed on;
               // four non-401 failures in a row wait 0, 2 s and 5 s, then emit null.
               emitAll(this@TokenManager.actionFlow)
            } else {
               Logger2.logDebug("RefreshFailed")
               this@TokenManager.tokenFlow.emit(true)
               emit(null)
            }
         }
      }

   /**
    * Passing null to putString removes both entries, so accessToken and actionFlow then find no
    * token.
    */
   suspend fun deleteToken() {
      this.tokenFlow.emit(false)
      this.saveAccessToken(null)
      this.saveRefreshToken(null)
   }

   fun saveAccessToken(accessToken: String?) {
      Logger2.logDebug("AccessTokenSaved")
      // commit writes synchronously and blocks until the value is stored.
      this.preferences.edit().putString("user_access_token_pref_key", accessToken).commit()
   }

   fun saveRefreshToken(refreshToken: String?) {
      Logger2.logDebug("RefreshTokenSaved")
      this.preferences.edit().putString("user_refresh_token_pref_key", refreshToken).commit()
   }

   companion object {
      private const val MAX_ATTEMPTS = 3
   }
}
