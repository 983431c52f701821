/*
 * Composable content for the verification-code title bar: it draws a header with the title string
 * and an arrow icon button. The button's click goes through a remembered ConditionalAction, so the
 * close callback is ignored while the state is loading. That action object is rebuilt only when
 * the state or the close callback changes, and the whole body is skipped when the composer allows
 * it.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import app.auth.ui.VerificationCodeUiState;

import app.ui.compose2.ComposeUiUtilsKt;

import app.ui.form2.HeaderBarsKt;

import com.alvora.tbapp.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VerificationCodeTitleContent implements Function2 {

    public final VerificationCodeUiState state;
    public final Function0 onClose;

    public VerificationCodeTitleContent(VerificationCodeUiState state, Function0 onClose) {
        this.state = state;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerFactory = (Composer) composer;
        int intValue = ((Integer) changed).intValue();
        // For example, changed 2 gives 2 & 3 = 2, so the first argument is false and the composer
        // may take the skipToGroupEnd branch.
        if (composerFactory.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            String title = StringResources_androidKt.stringResource(R.string.page_verification_code_title, composerFactory, 0);
            float f11 = 5;
            VerificationCodeUiState uiState = this.state;
            boolean changed2 = composerFactory.changed(uiState);
            Function0 closeAction = this.onClose;
            // The second changed call is its own statement, so it runs even when the first
            // returned true; changed2 ends up true if either input differs from the last
            // composition.
            changed2 |= composerFactory.changed(closeAction);
            // Reuse the remembered click action unless its inputs changed
            Object value = composerFactory.rememberedValue();
            // The Composer.Companion.getEmpty() sentinel means nothing is stored yet, so the action is built on the
            // first pass.
            if (changed2 || value == Composer.Companion.getEmpty()) {
                value = new ConditionalAction(uiState, closeAction);
                composerFactory.updateRememberedValue(value);
            }
            Function0 onClickAction = (Function0) value;
            // The icon button receives the remembered action and true, so every click on it passes
            // through the loading check.
            HeaderBarsKt.drawIconTitleBar(null, title, f11, ComposeUiUtilsKt.iconButton(R.drawable.ic_arrow_right_pie, onClickAction, true), null, null, composerFactory, 384, 49);
        } else {
            composerFactory.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
