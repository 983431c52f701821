/*
 * A Compose body that draws the password_auth_page_password_hint string in the regular text style,
 * built with ColorTokens.Neutral() and the stored color value. When the flags show no change and
 * skipping is allowed, it skips the group.
 */
package app.passwordauth2;

import androidx.compose.runtime.Composer;

import app.groceries.ui.ColorTokens;

import ralvolor.RalvoLorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordHintText implements Function2 {
    public final long color;

    public PasswordHintText(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The long named color goes in the slot where DialogButtonContent passes androidx.compose.ui.unit.TextUnitKt.getSp(16),
            // not the one holding ColorTokens.Neutral.
            app.lambdas.TextComponents.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.alvora.tbapp.R.string.password_auth_page_password_hint, composer, 0), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, RalvoLorKt.regularTextStyle(0, 28, ColorTokens.Neutral(), this.color), composer, 0, 0, 131070);
        } else {
            // When the body is skipped, nothing is redrawn and the hint shown by the earlier
            // composition stays.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
