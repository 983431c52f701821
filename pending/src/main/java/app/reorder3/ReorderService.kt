package app.reorder3

import app.annotations.RuntimeMarkerB
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.reorder.models.ReorderBody
import com.alvora.tbapp.features.reorder.models.ReorderResponse
import hi0.a_2
import hi0.o_2
import hi0.t_2
import hi0.u_2
import np.d_2

/**
 * The two Boolean flags are sent as separately named values, apart from the free-form
 * reorderParams map.
 */
interface ReorderService {
    @o_2("ReOrder")
    @RuntimeMarkerB
    suspend fun reorder(
        @a_2 reorderBody: ReorderBody,
        @t_2("applyOrderAddress") applyOrderAddress: Boolean,
        @t_2("applyOrderDeliveryMethod") applyOrderDeliveryMethod: Boolean,
        @u_2 reorderParams: Map<String, String>,
    ): d_2<ReorderResponse, ErrorBody>
}
