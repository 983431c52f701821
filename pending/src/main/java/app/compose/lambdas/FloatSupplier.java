/*
 * No-argument supplier chosen by mode: mode 0 returns the int state at z.a of an i3_2 as a float,
 * mode 1 returns BrowseAllHelpTopicsComponentKt.c for a Context, and other modes run source as
 * a_2.
 */
package app.compose.lambdas;

import app.compose.lambdas.i3_2;
import android.content.Context;
import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FloatSupplier implements a_2 {
    public final int mode;
    public final Object source;

    public FloatSupplier(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The int is widened to float and boxed, e.g. 12 becomes 12.0f.
                return (float) ((i3_2) this.source).z.a.getIntValue();
            case 1:
                return BrowseAllHelpTopicsComponentKt.c((Context) this.source);
            default:
                ((a_2) this.source).invoke();
                return Unit.INSTANCE;
        }
    }
}
