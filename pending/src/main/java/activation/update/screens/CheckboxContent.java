/*
 * Restart lambda that re-invokes CheckboxField.showLinkCheckbox with the captured checked state,
 * both callbacks, label, icon and modifier when Compose calls it with a Composer.
 */
package activation.update.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckboxContent implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final String label;
    public final i3.c_2 icon;
    public final Function1 onClick;
    public final androidx.compose.ui.Modifier modifier;

    public CheckboxContent(boolean checked, Function1 onCheckedChange, String label, i3.c_2 icon, Function1 onClick, androidx.compose.ui.Modifier modifier, int changedFlags) {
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
        // Only the Composer comes from the runtime. p1 is not read, and a fixed force mask of 1 is
        // sent, so showLinkCheckbox runs its body instead of skipping it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        CheckboxField.showLinkCheckbox(this.checked, this.onCheckedChange, this.label, this.icon, this.onClick, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
