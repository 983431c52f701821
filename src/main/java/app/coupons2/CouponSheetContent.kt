/*
 * Chooses the bottom sheet body from couponState. Coupon details show CouponInfoSheet, the empty
 * state shows TermsOfUseSheet, and null shows nothing. Both close actions launch hide() in the
 * given scope, because hide suspends while the sheet animates.
 */
package app.coupons2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ColumnScope.CouponSheetContent(
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    couponState: MutableState<CouponSheetState?>,
) {
    when (val currentState = couponState.value) {
        is CouponSheetState.CouponDetails -> {
            val info = currentState.info

            CouponInfoSheet(
                couponInfo = info,
                onCloseClick = {
                    scope.launch {
                        sheetState.hide()
                    }
                },
            )
        }

        CouponSheetState.EmptyState -> {
            TermsOfUseSheet(
                onCloseClick = {
                    scope.launch {
                        sheetState.hide()
                    }
                },
            )
        }

        // Nothing is drawn. The close handlers above do not reset couponState, so after hiding,
        // the last body stays composed.
        null -> Unit
    }
}
