/*
 * Renders an exposed dropdown's text field and its option menu as the content lambda of an
 * ExposedDropdownMenuBoxScope. The field shows one of two labels, picked by enabled. Focus and
 * typing go through FocusChangeHandler and QueryChangeHandler. Both call onValueChange(true) only
 * while enabled is false, and the query handler also passes each text to onQueryChange. Both
 * handlers are cached across recompositions and rebuilt only when a value they capture changes.
 */
package activation.update.screens

import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.font.FontWeight
import com.alvora.tbapp.R
import sdk.init.x0_2
import editaddress.AddressProvider
import app.ui.shared.p3_2
import app.lambdas.ld_2
import app.lambdas.wa_2
import app.lambdas.xd_2
import app.groceries.ui.ColorTokens

/**
 * Every input is a fixed val, so passing new labels, items or callbacks needs a new instance.
 * focusedState is the only shared mutable state, and the focus handler writes it.
 */
class ExposedDropdownField(
    private val enabled: Boolean,
    private val selectedLabel: String,
    private val unselectedLabel: String,
    private val onValueChange: (Boolean) -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val expanded: Boolean,
    private val focusedState: MutableState<Boolean>,
    private val placeholder: String,
    private val textColor: Long,
    private val items: List<String>,
    private val optionsContent: (Any?, Any?) -> Unit,
) : (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        var dirty = changed
        // Record whether the scope argument changed, as the Compose compiler does.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (if ((dirty and 8) == 0) composer.O(scope) else composer.D(scope)) 4 else 2
        }
        if (composer.t(dirty and 1, (dirty and 0x13) != 18)) {
            val value = if (enabled) selectedLabel else unselectedLabel
            val modifier2 = scope.e(p3_2.d(Modifier, 1.0f))
            val focusInputsChanged = composer.c(enabled) or composer.O(onValueChange)
            var focusChangeHandler = composer.B()
            // The handler is rebuilt when enabled or onValueChange is reported changed, or when
            // the cached value is Composer.Empty. Reusing an old handler would keep a stale
            // enabled flag, so onValueChange(true) could fire or be skipped wrongly.
            if (focusInputsChanged || focusChangeHandler == Composer.Empty) {
                focusChangeHandler = FocusChangeHandler(focusedState, onValueChange, enabled)
                composer.u(focusChangeHandler)
            }
            // On every focus event the handler writes focusState.isFocused into focusedState, so
            // the caller's state follows the field's focus.
            val focusModifier = c2.e_2.a(modifier2, focusChangeHandler as (FocusState) -> Unit)
            val shape = o0.h_2.b(12)
            val fontSize = w3.u_2.d(14)
            val lineHeight = w3.u_2.d(20)
            val fontFamily = j1_2.c(c9.d_2.a(R.font.takeaway_sans_regular, null, 14))
            // Typed text uses ColorTokens.textColor. The textColor field only reaches the
            // placeholder below.
            val textStyle = i3.c3_2(ColorTokens.textColor, fontSize, FontWeight(400), fontFamily, 0L, null, 0, 0, lineHeight, 16646104)
            val transparent = x0_2.f
            val textFieldColors = ld_2.d(
                transparent, transparent, 0L, 0L, ColorTokens.focusedFieldColor,
                ColorTokens.fieldColor, ColorTokens.fieldColor, 0L, ColorTokens.cursorColor,
                ColorTokens.indicatorColor, ColorTokens.indicatorColor, composer, 2122294991
            )
            // All three captured values are checked. A change to onQueryChange alone also needs a
            // new handler, or typed text would still go to the old callback.
            val queryInputsChanged = composer.O(onQueryChange) or composer.c(enabled) or composer.O(onValueChange)
            var queryChangeHandler = composer.B()
            if (queryInputsChanged || queryChangeHandler == Composer.Empty) {
                queryChangeHandler = QueryChangeHandler(onQueryChange, onValueChange, enabled)
                composer.u(queryChangeHandler)
            }
            xd_2.a(
                value,
                queryChangeHandler as (String) -> Unit,
                focusModifier,
                false,
                textStyle,
                q1.k.b(-1697615112, DropdownFieldPlaceholder(placeholder, expanded, textColor), composer),
                null,
                q1.k.b(1663147157, DropdownFieldTrailingIcon(onValueChange), composer),
                expanded,
                null,
                null,
                null, true, 0, 0,
                shape, textFieldColors, composer, 806879232,
                12582912, 1957272
            )
            // The menu content gets the same scope, enabled flag and onValueChange as the field,
            // along with items and optionsContent.
            wa_2.b(
                AddressProvider.shared,
                null,
                null,
                q1.k.b(328752178, DropdownFieldMenu(scope, enabled, onValueChange, items, optionsContent), composer),
                composer, 3078, 6
            )
        } else {
            composer.H()
        }
    }
}
