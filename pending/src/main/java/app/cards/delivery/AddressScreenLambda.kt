/*
 * Composable body that emits a white box shaped by a2_2.a, holding the submit button whose click
 * handler submits the card request for the selected address. Between p1.G() and p1.v(), the node
 * setup sets the measure policy, locals, key hash and modifier in that order. The click handler is
 * remembered and recreated only when the request or the view model changes.
 */
package app.cards.delivery

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.s5_2
import app.moneycard4.MoneyCardViewModel
import com.alvora.tbapp.features.location.models.user.UserAddress
import sdk.init.a2_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import app.lambdas.h1_2
import app.lambdas.s1_2
import kotlin.jvm.internal.t_2
import moneycard.management.AddressCardDeliveryFragmentArgs
import theme.AppColors

class AddressScreenLambda constructor(
    val addressState: MutableState<UserAddress?>,
    val isSubmittingState: MutableState<Boolean>,
    val viewModel: MoneyCardViewModel,
    val cardRequest: AddressCardDeliveryFragmentArgs,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        if (p1.t(p2 and 0x1, p2 and 0x3 != 0x2)) {
            val white = Color.White
            val shape = a2_2.a
            val baseModifier = x1.j_2.a_2.a
            val boxModifier = a0.p_2.b(baseModifier, white, shape)
            val measurePolicy = g0.n_2.d(x1.d_2.a_2.a, false)
            val compositeKeyHash = p1.n().hashCode()
            val localMap = p1.q()
            val materialized = x1.i_2.c(p1, boxModifier)
            val nodeFactory = x2.g_2.a_2.b_4
            // A null from p1.l() is fatal: t_2.c() runs and a NullPointerException is thrown
            // before any node is set up.
            if (p1.l() == null) {
                t_2.c()
                throw NullPointerException()
            }
            p1.G()
            if (p1.h()) {
                p1.w(nodeFactory)
            } else {
                p1.s()
            }
            s5_2.c(p1, measurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(p1, localMap, x2.g_2.a_2.e_4)
            s5_2.a(p1, compositeKeyHash, x2.g_2.a_2.g)
            s5_2.b(p1, x2.g_2.a_2.h)
            s5_2.c(p1, materialized, x2.g_2.a_2.d_4)
            val selectedAddressState = addressState
            // hasAddress is false while no address is selected, and it is passed as the third
            // argument to s1_2.a.
            val hasAddress = (selectedAddressState.value as UserAddress?) != null
            val buttonModifier = p3_2.e(u2_2.f(p3_2.d(baseModifier, 1.0f), 16f), 48f)
            val colors = h1_2(AppColors.buttonBackground, white, AppColors.disabledButtonBackground, white.copy(alpha = 0.5f))
            val request = cardRequest
            val requestChanged = p1.O(request)
            val model = viewModel
            val invalid = requestChanged or p1.D(model)
            var onClick = p1.B()
            val submittingState = isSubmittingState
            // SubmitCardRequestAction receives the same address and submitting states this lambda
            // holds. A click therefore reads the current selection and sets the submitting flag
            // that SubmitButtonContentLambda reads.
            if (invalid || onClick === Composer.a_2.a) {
                onClick = SubmitCardRequestAction(selectedAddressState, submittingState, model, request)
                p1.u(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            s1_2.a(
                onClick as () -> Unit, buttonModifier, hasAddress, null, colors, null, null, null,
                q1.k.b(-312750718, SubmitButtonContentLambda(submittingState), p1), p1,
                805330992, 488
            )
            p1.v()
        } else {
            p1.H()
        }
    }
}
