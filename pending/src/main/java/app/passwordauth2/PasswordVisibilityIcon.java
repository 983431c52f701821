/*
 * A Compose body that draws the password visibility icon tinted with ColorTokens.Neutral. When
 * visible is true it shows ic_visibility_on with the description "Hide password". When false it
 * shows ic_visibility_off with "Show password". When the flags show no change and skipping is
 * allowed, the group is skipped.
 */
package app.passwordauth2;

import androidx.compose.runtime.Composer;

import app.groceries.ui.ColorTokens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordVisibilityIcon implements Function2 {
    public final boolean visible;

    public PasswordVisibilityIcon(boolean z) {
        this.visible = z;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            g1.ha_2.a(androidx.compose.ui.res.PainterResources_androidKt.painterResource(this.visible ? com.alvora.tbapp.R.drawable.ic_visibility_on : com.alvora.tbapp.R.drawable.ic_visibility_off, composer, 0), this.visible ? "Hide password" : "Show password", null, ColorTokens.Neutral, composer, 3080, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
