package activation.update.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;

import je0.Unit;

import ve0.Function0;
import ve0.Function2;

/**
 * Replays showSubmitButton. enabled and loading are both boolean, so keep their order matched.
 */
public final class ActionButtonContent implements Function2 {
    public final boolean enabled;
    public final boolean loading;
    public final Function0 onClick;
    public final x1.j_2 modifier;

    public ActionButtonContent(boolean enabled, boolean loading, Function0 onClick, x1.j_2 modifier, int changedFlags) {
        this.enabled = enabled;
        this.loading = loading;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The flags are built from a constant; p1 is not read.
        int flags = i3_2.b(1);
        SubmitButton.showSubmitButton(this.enabled, this.loading, this.onClick, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
