package app.restaurants.list

import androidx.compose.runtime.e2_2
import com.alvora.tbapp.features.account.AccountFragment
import kotlin.Unit

/** Two merged one-argument lambdas, selected by [kind]. */
class StateSetterLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        // Kind 0 needs an e2_2 target and a Boolean. Other kinds need an AccountFragment and a
        // String.
        0 -> { (target as e2_2).value = p as Boolean; Unit }
        else -> { (target as AccountFragment).selectedValue = p as String; Unit }
    }
}
