package app.restaurants.list

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.account.AccountFragment
import kotlin.Unit

/** Two merged one-argument lambdas, selected by [kind]. */
class StateSetterLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        // Kind 0 needs an MutableState target and a Boolean. Other kinds need an AccountFragment and a
        // String.
        0 -> { @Suppress("UNCHECKED_CAST") (target as MutableState<Boolean>).value = p as Boolean; Unit }
        else -> { (target as AccountFragment).selectedValue = p as String; Unit }
    }
}
