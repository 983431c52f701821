/*
 * Renders a header bar through HeaderBarsKt.drawTitleBar that shows the stored message, with an
 * icon button that ComposeUiUtilsKt.iconButton builds from the stored action.
 */
package voucher;

import androidx.compose.runtime.Composer;

import app.ui.compose2.ComposeUiUtilsKt;
import app.ui.form2.HeaderBarsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class MessageBannerContent implements Function2 {
    public final ve0.a_2 action;
    public final String message;

    public MessageBannerContent(String message, ve0.a_2 action) {
        this.message = message;
        this.action = action;
    }

    @Override // ve0.p_2
    public final Object invoke(Object composer, Object changed) {
        Composer composerFactory = (Composer) composer;
        int intValue = (Integer) changed;
        // drawTitleBar runs only when this check, given bit 0 of changed and whether its low two
        // bits differ from 2, passes; otherwise composerFactory.H() is called.
        if (composerFactory.t(intValue & 1, (intValue & 3) != 2)) {
            HeaderBarsKt.drawTitleBar(null, this.message, 0.0f, ComposeUiUtilsKt.iconButton(12, this.action, false), null, null, null, composerFactory, 0, 117);
        } else {
            composerFactory.H();
        }
        return Unit.INSTANCE;
    }
}
