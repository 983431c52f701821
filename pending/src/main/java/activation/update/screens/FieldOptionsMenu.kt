/*
 * Lays out one menu entry per FieldOption in a ColumnScope. Each entry's label comes from
 * FieldOptionLabelRenderer(it, 1), and its click handler is a FieldOptionSubmit holding onSelect
 * and that option.
 */
package activation.update.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.dinein.ui.FieldOptionLabelRenderer
import com.alvora.tbapp.features.activation.update.models.FieldOption

class FieldOptionsMenu(
    private val options: List<FieldOption>,
    private val onSelect: (Any?, Any?) -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            options.forEach {
                val text = q1.k.b(
                    1957178677,
                    FieldOptionLabelRenderer(it, 1),
                    composer
                )
                val onClickInputsChanged = composer.O(onSelect) or composer.D(it)
                var onClick = composer.B()
                // The click handler is rebuilt when onSelect or the row's option is reported
                // changed, so a click submits the option shown in that row.
                if (onClickInputsChanged || onClick == Composer.Empty) {
                    onClick = FieldOptionSubmit(onSelect, it)
                    composer.u(onClick)
                }
                g1.a0_2.b(text, onClick as () -> Unit, null, false, null, null, composer, 6, 508)
            }
        } else {
            composer.H()
        }
    }
}
