package app.ui;

import androidx.compose.runtime.r_2;

import app.auth.ui.VerificationCodeUiState;

import app.ui.compose2.ComposeUiUtilsKt;

import app.ui.form2.HeaderBarsKt;

import com.alvora.tbapp.R;

import uiresources.StringResolver;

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

    /**
     * The low two bits of changed decide between drawing and calling H.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        int intValue = ((Integer) changed).intValue();
        if (composerFactory.t(intValue & 1, (intValue & 3) != 2)) {
            String title = StringResolver.resolve(composerFactory, R.string.page_verification_code_title);
            // Passed to the title bar as a float value of 5.
            float f11 = 5;
            VerificationCodeUiState uiState = this.state;
            // Both O calls must run every time, so use |= and not a short-circuit ||. Otherwise
            // the second input would be skipped whenever state changed.
            boolean changed2 = composerFactory.O(uiState);
            Function0 closeAction = this.onClose;
            changed2 |= composerFactory.O(closeAction);
            // Reuse the remembered click action unless its inputs changed
            Object value = composerFactory.B();
            // The r_2.a_2.a sentinel means nothing is stored yet, so the action is built on the
            // first pass.
            if (changed2 || value == r_2.a_2.a) {
                value = new ConditionalAction(uiState, closeAction);
                composerFactory.u(value);
            }
            Function0 onClickAction = (Function0) value;
            HeaderBarsKt.drawIconTitleBar(null, title, f11, ComposeUiUtilsKt.iconButton$default(12, onClickAction, false), null, null, composerFactory, 384, 49);
        } else {
            composerFactory.H();
        }
        return Unit.INSTANCE;
    }
}
