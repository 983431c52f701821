/*
 * Serves as composable content for two fragments, chosen by the Int given at construction. Nonzero
 * casts the held fragment to UpdatePasswordFragment and shows PasswordScreen, while zero casts it
 * to CheckoutFragment and shows CheckoutFragmentUi. When the gate call on the Composer returns
 * false, either branch skips the group instead.
 */
package checkout.navigation

import androidx.compose.runtime.Composer
import app.checkout2.CheckoutFragmentUi
import app.password.UpdatePasswordAction
import app.updatepassword.PasswordScreen
import com.alvora.tbapp.features.activation.password.update.UpdatePasswordFragment
import com.alvora.tbapp.features.order.pre.checkout.views.CheckoutFragment
import fragment.BaseFragment
import password.update.viewmodel.BaseUpdatePasswordViewModel

class CheckoutContentLambda(@JvmField val f: BaseFragment, @JvmField val i: Int) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        if (i != 0) {
            val fragment = f as UpdatePasswordFragment
            val compose = p1 as Composer
            val hash = p2 as Int
            if (compose.t(hash and 1, hash and 3 != 2)) {
                // The view model field is held as a Lazy, so reading value creates it on first
                // access.
                val viewModel = (fragment.passwordViewModel as Lazy<BaseUpdatePasswordViewModel>).value
                val changed = (compose.D(fragment))
                var value = compose.rememberedValue()
                // The UpdatePasswordAction is rebuilt only when the fragment check reports a
                // change or nothing was remembered yet, so later recompositions pass the same
                // callback.
                if (changed || value == Composer.Empty) {
                    value = UpdatePasswordAction(fragment, 0)
                    compose.updateRememberedValue(value)
                }
                PasswordScreen(viewModel, value as Function0<Unit>, compose, 0)
            }
            else {
                compose.skipToGroupEnd()
            }
        }
        else {
            val fragment = f as CheckoutFragment
            val compose = p1 as Composer
            val hash = p2 as Int
            if (compose.t(hash and 1, hash and 3 != 2)) {
                CheckoutFragmentUi(fragment.viewModel, fragment.googlePayHelper, fragment, compose, 0)
            }
            else {
                compose.skipToGroupEnd()
            }
        }
    }

}
