/*
 * Handles two unrelated callbacks, chosen by kind. Kind 0 acts as a length-filtered text change:
 * payload is the downstream callback, maxLengthState must be a MutableIntState, and edits longer
 * than its value are dropped. Any other kind fills a LazyListScope from the list held in payload
 * and renders each entry with CouponListItemRenderer, which also receives maxLengthState.
 */
package app.moneycard.limits

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ui.coupons.CouponListItemRenderer
import ui.coupons.ListIndexLambda

class OtlDispatchingAction(
    private val payload: Any,
    private val maxLengthState: MutableState<*>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onValueChange = payload as (TextFieldValue) -> Unit
                val maxLength = maxLengthState as MutableIntState
                val it = p1 as TextFieldValue
                if (it.text.length <= maxLength.intValue) onValueChange(it)
            }
            else -> {
                val lazyScope = p1 as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val list = (payload as MutableState<List<Any?>?>).value
                // A null list adds no items. Passing null as the key leaves items keyed by their
                // position.
                if (list != null) {
                    lazyScope.items(
                        list.size,
                        null,
                        ListIndexLambda(list),
                        CouponListItemRenderer(list, list, maxLengthState)
                    )
                }
            }
        }
    }
}
