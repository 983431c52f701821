/*
 * Declares the Retrofit call that posts a TipBody to the SetTip endpoint, sending the culture and
 * the UI culture as query parameters.
 */
package app.tip.api

import com.alvora.network.models.BaseResponse
import com.alvora.tbapp.features.order.pre.checkout.tip.models.TipBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface TipService {
    @POST("SetTip")
    suspend fun setTip(@Query("culture") culture: String, @Query("uiCulture") uiCulture: String, @Body tipBody: TipBody): BaseResponse
}
