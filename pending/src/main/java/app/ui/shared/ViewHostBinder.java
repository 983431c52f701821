/*
 * Runs with a DisposableEffectScope. It calls holder.a with the stored view, then returns a new
 * g0.h4_2 built from that same holder and view, so both calls share one pair.
 */
package app.ui.shared;

import android.view.View;

public final class ViewHostBinder implements kotlin.jvm.functions.Function1 {
    public final g0.i4_2 holder;

    public final View view;

    public ViewHostBinder(g0.i4_2 holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        g0.i4_2 holder = this.holder;

        View view = this.view;
        androidx.compose.runtime.DisposableEffectScope effectScope = (androidx.compose.runtime.DisposableEffectScope) obj;
        holder.a(view);
        return new g0.h4_2(holder, view);
    }
}
