/*
 * Acts as a one-argument callback with two modes. Type 0 stores an incoming TextFieldValue in the
 * target state and forwards its text to SearchViewModelBase.setQuery. Every other type launches a
 * coroutine in the holder scope, with a block built by h1.u0_2 from the argument and the target.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.search2.SearchViewModelBase

class SearchInputListener(
    val type: Int,
    val holder: Any,
    val target: Any,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val searchViewModelBase = holder as SearchViewModelBase
                val mutableState = target as MutableState<TextFieldValue>
                // The state is written before setQuery is called, so the query sent is read back
                // from the value just stored.
                mutableState.value = p1 as TextFieldValue
                searchViewModelBase.setQuery(mutableState.value.a.b)
                return Unit
            }
            else -> {
                val coroutineScope = holder as CoroutineScope
                val state = target as g1.om_2
                coroutineScope.launch(
                    block = h1.u0_2(
                        p1 as c2.j0_2,
                        state,
                        null,
                    ),
                )
            }
        }
    }
}
