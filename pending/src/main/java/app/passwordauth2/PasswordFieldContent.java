/*
 * A Compose body that draws the trailing control of a password field. It wraps a
 * PasswordVisibilityIcon for the current showPassword value in an icon lambda and passes it with
 * onTrailingClick to g1.da_2.b. When the flags show no change and skipping is allowed, it skips
 * the whole group.
 */
package app.passwordauth2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasswordFieldContent implements Function2 {
    public final Function0 onTrailingClick;
    public final boolean showPassword;

    public PasswordFieldContent(Function0<Unit> function0, boolean z) {
        this.onTrailingClick = function0;
        this.showPassword = z;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            q1.j_2 icon = q1.k.b(1663956682, new PasswordVisibilityIcon(this.showPassword), composer);
            g1.da_2.b(1572864, 62, composer, null, null, this.onTrailingClick, icon, null, false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
