package activation.update.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;

import je0.Unit;

import ve0.Function1;
import ve0.Function2;

/**
 * Replays showCheckbox with the captured label, callback, modifier and checked state.
 */
public final class LabeledSwitchContent implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final String label;
    public final x1.j_2 modifier;

    public LabeledSwitchContent(int changedFlags, String label, Function1 onCheckedChange, x1.j_2 modifier, boolean checked) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int flags = i3_2.b(1);
        // showCheckbox takes flags and composer first, unlike its neighbours, so keep this order.
        CheckboxField.showCheckbox(flags, composer, this.label, this.onCheckedChange, this.modifier, this.checked);
        return Unit.INSTANCE;
    }
}
