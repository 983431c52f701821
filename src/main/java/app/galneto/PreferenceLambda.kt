package app.galneto

import billing.credit2.AlvoraCreditsViewModelBase
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

// Selector 0 checks a restaurant's cuisines for the preference key; any other value
// forwards the money card to the credits view model.
class PreferenceLambda(private val target: Any, private val arity: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts target and argument; a selector that does not match the target's type
     * throws ClassCastException when invoked.
     */
    override fun invoke(arg: Any?): Any? = when (arity) {
        0 -> (target as CuisinePreferenceV2).let { pref -> { r: Restaurant -> pref.key in r.cuisines } }(arg as Restaurant)
        else -> (target as AlvoraCreditsViewModelBase).let { vm -> { card: MobilePaymentMoneyCard -> vm.onManuallyLoadCreditClicked(card) } }(arg as MobilePaymentMoneyCard)
    }
}
