/*
 * A Compose body for the positive button of the password reset dialog. It draws a label button
 * with the page_password_reset_password_dialog_positive text. Clicking it runs a
 * PasswordAuthAction of kind 0, which sets visible to false and then runs action.
 */
package app.passwordauth2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.calendar.ui.CreditButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasswordResetPositiveButton implements Function2 {
    public final Function0 action;
    public final MutableState<Boolean> visible;

    public PasswordResetPositiveButton(Function0 function0, MutableState<Boolean> mutableState) {
        this.action = function0;
        this.visible = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.alvora.tbapp.R.string.page_password_reset_password_dialog_positive, composer, 0);
            Function0 function0 = this.action;
            // The cached click action is rebuilt whenever action differs from the previous
            // composition, so a newly supplied callback replaces the old one. A change to visible
            // alone does not rebuild it. On the first composition the Empty sentinel also forces
            // the action to be built.
            boolean invalid = composer.changed(function0);
            Object cached = composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                cached = new PasswordAuthAction(function0, this.visible);
                composer.updateRememberedValue(cached);
            }
            CreditButtonsKt.LabelButton((Function0) cached, text, null, false, 0.0f, 0L, 0L, null, composer, 0, 252);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
