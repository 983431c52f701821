/*
 * Shows the coupons page body. It draws a spinner while loading and an empty-state view when there
 * are no coupons. Otherwise it draws a tappable terms-of-use line above the coupon list. The terms
 * line and each list item open the same modal sheet, and each first writes couponState so
 * CouponSheetContent knows which body to draw. The caller owns every MutableState passed in; of
 * these, only couponState is written here or by the list.
 */
package app.coupons2

import com.alvora.tbapp.features.order.pre.checkout.coupon.models.UserDiscountCoupon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ralvolor.regularTextStyle
import ralvolor.clickableModifier as tappable
import app.groceries.ui.ColorTokens as AccentColor
import com.alvora.tbapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CouponsTermsContent(
    loadingState: MutableState<Boolean>,
    termsState: MutableState<List<UserDiscountCoupon>>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    couponState: MutableState<CouponSheetState?>,
) {
    // Branches are checked in order, so loading wins: loadingState true with three coupons still
    // shows only the spinner.
    when {
        loadingState.value -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(35.dp),
                    color = AccentColor.loaderColor
                )
            }
        }

        // Reached only when not loading. An empty list shows EmptyCouponsState in place of the
        // terms line and the list.
        termsState.value.isEmpty() -> {
            EmptyCouponsState()
        }

        else -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
            ) {
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.page_coupons_coupon_terms_of_use))
                        append(" ")
                        withStyle(style = SpanStyle(color = AccentColor.primaryColor)) {
                            append(stringResource(R.string.page_coupons_coupon_terms_of_use_highlight))
                        }
                    },
                    modifier = Modifier.tappable {
                        couponState.value = CouponSheetState.EmptyState
                        // Launched because show() suspends while the sheet animates. couponState
                        // is set before this, so the terms body is in place as the sheet opens.
                        scope.launch {
                            sheetState.show()
                        }
                    },
                    style = regularTextStyle(
                        color = AccentColor.textColor,
                        fontSize = 14.sp
                    )
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
                // A new CouponsLazyListContent is created on each recomposition of this branch. It
                // reads termsState itself when LazyColumn builds its items.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = CouponsLazyListContent(
                        couponsState = termsState,
                        scope = scope,
                        sheetState = sheetState,
                        selectedState = couponState,
                    )
                )
            }
        }
    }
}
