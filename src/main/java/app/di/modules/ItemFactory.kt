/*
 * Kind 0 builds a ServiceHolderAction from a RestaurantListSource resolved in the Scope; any other
 * kind ignores the first argument and returns the value of the EmojiSupportMatch passed second.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.modules

import org.koin.core.scope.Scope
import app.actions.ServiceHolderAction
import app.brateren.RestaurantListSource
import androidx.compose.ui.text.EmojiSupportMatch

class ItemFactory(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> ServiceHolderAction(
            (first as Scope).get<RestaurantListSource>(RestaurantListSource::class, null, null)
        )
        else -> {
            val parameters = second as EmojiSupportMatch
            parameters.value
        }
    }
}
