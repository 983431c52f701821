package app.tip.api

import com.alvora.network.models.BaseResponse
import com.alvora.tbapp.features.order.pre.checkout.tip.models.TipBody
import hi0.a_2
import hi0.o_2
import hi0.t_2

/**
 * Checkout tip call; culture and uiCulture travel apart from the tip body.
 */
interface TipService {
    @o_2("SetTip")
    suspend fun setTip(@t_2("culture") culture: String, @t_2("uiCulture") uiCulture: String, @a_2 tipBody: TipBody): BaseResponse
}
