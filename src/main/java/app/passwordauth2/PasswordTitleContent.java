/*
 * A Compose body for the password auth page's title bar. It draws the password_auth_page_title
 * text with an ic_arrow_right_pie icon button. The button's click runs onBack only while the ui
 * state is not loading, through a MultiAction of kind 0.
 */
package app.passwordauth2;

import androidx.compose.runtime.Composer;

import app.account.ui.PasswordAuthUiState;

import app.ui.compose2.ComposeUiUtilsKt;

import app.ui.form2.HeaderBarsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasswordTitleContent implements Function2 {
    public final PasswordAuthUiState config;
    public final Function0 onBack;

    public PasswordTitleContent(PasswordAuthUiState passwordAuthUiState, Function0<Unit> onBack) {
        this.config = passwordAuthUiState;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String string = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.alvora.tbapp.R.string.password_auth_page_title, composer, 0);
            float space = 5;
            PasswordAuthUiState passwordAuthUiState = this.config;
            // The remembered action is rebuilt if either config or onBack differs from the last
            // composition, because the two checks are combined with |=. Without the config check,
            // a click could test the loading flag of an earlier state object.
            boolean invalid = composer.changed(passwordAuthUiState);
            Function0 onBack = this.onBack;
            invalid |= composer.changed(onBack);
            Object cached = composer.rememberedValue();
            // On the first composition the slot holds the Empty sentinel, so the action is always
            // built there even if nothing is reported as changed.
            if (invalid || cached == Composer.Companion.getEmpty()) {
                cached = new MultiAction(0, passwordAuthUiState, onBack);
                composer.updateRememberedValue(cached);
            }
            HeaderBarsKt.drawIconTitleBar(null, string, space, ComposeUiUtilsKt.iconButton(com.alvora.tbapp.R.drawable.ic_arrow_right_pie, (Function0) cached, true), null, null, composer, 384, 49);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
