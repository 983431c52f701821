/*
 * Declares the Retrofit endpoints for a user's money cards: listing, creating, activating,
 * deleting or replacing a card, and reading, writing or disabling its over-the-limit (OTL) rule.
 * Each is a suspend call that returns ApiResponse, holding either the typed payload or an
 * ErrorBody. Each also takes a params map that Retrofit appends as extra query parameters beside
 * any named ones.
 */
package cards.moneycard.api

import app.annotations.RuntimeMarkerB
import com.alvora.network.models.BaseResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.cards.moneycard.models.ActivateMoneyCardBody
import com.alvora.tbapp.features.cards.moneycard.models.DeleteMoneyCardBody
import com.alvora.tbapp.features.cards.moneycard.models.DisableRuleBody
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardsResponse
import com.alvora.tbapp.features.cards.moneycard.models.OTLResponse
import com.alvora.tbapp.features.cards.moneycard.models.OTLRuleBody
import com.alvora.tbapp.features.cards.moneycard.models.RequestMoneyCardBody
import app.network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MoneyCardApi {

    /**
     * The user is identified by the encryptedUserId query value, which is passed in as userToken.
     */
    @GET("GetUserMoneycardList")
    suspend fun getUserMoneycardList(
        @Query("encryptedUserId") userToken: String,
        @QueryMap params: Map<String, String>
    ): ApiResponse<MoneyCardsResponse, ErrorBody>

    @POST("CreateNewMoneycardForUser")
    suspend fun createNewMoneycardForUser(
        @Body body: RequestMoneyCardBody,
        @QueryMap params: Map<String, String>,
    ): ApiResponse<BaseResponse, ErrorBody>

    /**
     * Needs both the card id and encryptedUserId, and on success yields an OTLResponse.
     */
    @GET("GetOverTheLimitRule")
    @RuntimeMarkerB
    suspend fun getOverTheLimitRule(
        @Query("cardId") cardId: String,
        @Query("encryptedUserId") token: String,
        @QueryMap otlRuleQueryParams: Map<String, String>
    ) : ApiResponse<OTLResponse, ErrorBody>

    /**
     * A single call both creates and replaces a rule, and success yields a bare Boolean rather
     * than a BaseResponse.
     */
    @POST("UpdateOrInsertOTLRule")
    @RuntimeMarkerB
    suspend fun updateOrInsertOtlRule(
        @Body body: OTLRuleBody,
        @Query("encryptedUserId") userToken: String,
        @QueryMap params: Map<String, String>,
    ): ApiResponse<Boolean, ErrorBody>

    /**
     * Unlike the update call, this sends no encryptedUserId query, so any user identification has
     * to travel in the body or the params map.
     */
    @POST("DisableOtlRule")
    @RuntimeMarkerB
    suspend fun disableOtlRule(
        @Body body: DisableRuleBody,
        @QueryMap params: Map<String, String>,
    ): ApiResponse<Boolean, ErrorBody>

    @POST("DeleteUserMoneycard")
    suspend fun deleteUserMoneycard(
        @Body body: DeleteMoneyCardBody,
        @QueryMap params: Map<String, String>,
    ): ApiResponse<Boolean, ErrorBody>

    /**
     * Takes the same RequestMoneyCardBody and returns the same BaseResponse as
     * createNewMoneycardForUser, so one body type serves both creating and replacing a card.
     */
    @POST("DeleteUserMoneycardAndCreateNew")
    suspend fun deleteUserMoneycardAndCreateNew(
        @Body body: RequestMoneyCardBody,
        @QueryMap params: Map<String, String>,
    ): ApiResponse<BaseResponse, ErrorBody>

    @POST("ActivateMoneycard")
    suspend fun activateMoneyCard(
        @Body body: ActivateMoneyCardBody,
        @QueryMap params: Map<String, String>,
    ): ApiResponse<BaseResponse, ErrorBody>
}
