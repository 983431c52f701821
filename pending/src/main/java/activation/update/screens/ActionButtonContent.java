/*
 * Restart lambda for the submit button. When Compose invokes it with a Composer, it re-calls
 * SubmitButton.showSubmitButton with the four captured arguments, so the button can recompose on
 * its own.
 */
package activation.update.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final boolean enabled;
    public final boolean loading;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;

    public ActionButtonContent(boolean enabled, boolean loading, Function0 onClick, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.enabled = enabled;
        this.loading = loading;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // A fixed mask of 1 is sent instead of anything read from p1, and the set lowest bit asks
        // the callee to run its body rather than skip.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        SubmitButton.showSubmitButton(this.enabled, this.loading, this.onClick, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
