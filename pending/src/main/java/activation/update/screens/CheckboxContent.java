package activation.update.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;

import je0.Unit;

import ve0.Function1;
import ve0.Function2;

/**
 * Replays showLinkCheckbox with the captured arguments. onCheckedChange and onClick are both
 * Function1, so their positions must not be swapped.
 */
public final class CheckboxContent implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final String label;
    public final i3.c_2 icon;
    public final Function1 onClick;
    public final x1.j_2 modifier;

    public CheckboxContent(boolean checked, Function1 onCheckedChange, String label, i3.c_2 icon, Function1 onClick, x1.j_2 modifier, int changedFlags) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The flags are built from a constant; p1 is not read.
        int flags = i3_2.b(1);
        CheckboxField.showLinkCheckbox(this.checked, this.onCheckedChange, this.label, this.icon, this.onClick, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
