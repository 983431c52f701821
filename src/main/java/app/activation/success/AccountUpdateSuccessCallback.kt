/*
 * Holds one of two unrelated actions, chosen by kind. Kind 0 treats the target as the success
 * fragment and finishes its activity with the received Int as the result code. Any other kind
 * forwards a Dish to the target view model's onDishClick.
 */
package app.activation.success

import app.alsavia.viewmodel.AlsaViaViewModelBase
import com.alvora.tbapp.features.activation.success.AccountUpdateSuccessFragment
import com.alvora.tbapp.features.dish.models.Dish

class AccountUpdateSuccessCallback(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val fragment = this.target as AccountUpdateSuccessFragment
                val resultCode = p1 as Int
                // The ?. calls skip both steps when the fragment has no activity. A non-Int
                // argument throws ClassCastException on the cast above.
                fragment.activity?.setResult(resultCode)
                fragment.activity?.finish()
            }
            else -> {
                val viewModel = this.target as AlsaViaViewModelBase
                val dish = p1 as Dish
                viewModel.onDishClick(dish)
            }
        }
    }
}
