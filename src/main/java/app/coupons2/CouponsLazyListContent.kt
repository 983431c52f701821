/*
 * Builds the coupon list items as a function object that LazyColumn receives as its content. Each
 * item renders a CouponCard. A tap stores that coupon's formattedInfo as the selected sheet state,
 * then opens the sheet so it appears with the details body already chosen.
 */
package app.coupons2

import com.alvora.tbapp.features.order.pre.checkout.coupon.models.UserDiscountCoupon

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class CouponsLazyListContent(
    private val couponsState: MutableState<List<UserDiscountCoupon>>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val selectedState: MutableState<CouponSheetState?>,
) : (LazyListScope) -> Unit {
    override fun invoke(
        lazyScope: LazyListScope,
    ) {
        // Read inside invoke, so the item count follows the list in couponsState when the content
        // is built. Every item indexes into this same snapshot.
        val data = couponsState.value

        lazyScope.items(
            count = data.size,
            key = null,
            contentType = { index -> data[index] },
            itemContent = { index ->
                // The card reports its code; its info sheet shows the coupon's details and limitations.
                CouponCard(data[index]) { _ ->
                    selectedState.value = CouponSheetState.CouponDetails(data[index].formattedInfo)
                    scope.launch { sheetState.show() }
                }
            },
        )
    }
}
