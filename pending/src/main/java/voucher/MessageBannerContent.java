package voucher;

import androidx.compose.runtime.r_2;

import app.ui.compose2.ComposeUiUtilsKt;
import app.ui.form2.HeaderBarsKt;

import je0.h0_2;

import ve0.p_2;

public final class MessageBannerContent implements p_2 {
    public final ve0.a_2 action;
    public final String message;

    public MessageBannerContent(String message, ve0.a_2 action) {
        this.message = message;
        this.action = action;
    }

    @Override // ve0.p_2
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        int intValue = (Integer) changed;
        // Draws the title bar only when t returns true. Its second argument is false when the low
        // two bits of changed equal 2, as with 2 or 6.
        if (composerFactory.t(intValue & 1, (intValue & 3) != 2)) {
            HeaderBarsKt.drawTitleBar(null, this.message, 0.0f, ComposeUiUtilsKt.iconButton(12, this.action, false), null, null, null, composerFactory, 0, 117);
        } else {
            composerFactory.H();
        }
        return h0_2.a;
    }
}
