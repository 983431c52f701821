/*
 * Shows DishCommentsField with the current value of selectedValue and a ValueSetter over the same
 * state. The remember slot builds that setter only when the slot is empty and reuses it
 * afterwards. If the changed check fails, the method calls composer.H and draws nothing.
 */
package app.dish.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import ui.lazy.list.f_2
import n3.i0_2

class SubChoiceSelector(val selectedValue: MutableState<i0_2>) :
	Function3<f_2, Composer, Int, Unit> {
	override fun invoke(
		itemScope: f_2,
		composer: Composer,
		changed: Int,
	) {
		if (composer.t(changed and 1, (changed and 0x11) != 16)) {

			val value = selectedValue.value

			var valueSetter = composer.rememberedValue()
			if (valueSetter === Composer.Empty) {
				valueSetter = ValueSetter(this.selectedValue)
				composer.updateRememberedValue(valueSetter)
			}

			@Suppress("UNCHECKED_CAST")
			DishFragmentUiKt.DishCommentsField(value,
					valueSetter as (i0_2) -> Unit,
					composer,
					48)

		} else {
			composer.H()
		}
	}
}
