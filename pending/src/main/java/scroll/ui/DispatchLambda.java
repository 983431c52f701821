/*
 * Holds one captured object and, by kind, runs it as a callback, passes it with an incoming
 * Context to a preview helper, or calls r() on it. Kinds 0 and 2 return Unit no matter what the
 * argument is.
 */
package scroll.ui;

import android.content.Context;

import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements Function1 {
    /**
     * Its type depends on kind: a Function0 for 0, a media player for 1, and a controller for any
     * other kind.
     */
    public final Object $latest;
    public final int kind;

    public DispatchLambda(Object obj, int i) {
        this.kind = i;
        this.$latest = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.$latest;
                r2.z_2 layoutState = (r2.z_2) obj;
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                // Only kind 1 returns the helper's own result instead of Unit.
                return PreviewUriKt.h((androidx.media3.exoplayer.d_2) this.$latest, (Context) obj);
            default:
                a1.o2_2 screenController = (a1.o2_2) this.$latest;
                d2.d_2 offset = (d2.d_2) obj;
                screenController.r();
                return Unit.INSTANCE;
        }
    }
}
