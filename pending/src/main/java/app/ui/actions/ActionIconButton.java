/*
 * Keeps a RemoteActionMenu and an Icon so that a later call, given a Composer, can call
 * host.ActionIcon on that icon. The Composer is the only caller input used, since the second
 * argument is just unboxed and the flag value is a constant.
 */
package app.ui.actions;

import android.graphics.drawable.Icon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionIconButton implements Function2 {

    public final RemoteActionMenu host;
    public final Icon icon;

    /**
     * The int argument is ignored.
     */
    public ActionIconButton(RemoteActionMenu host, Icon icon, int i) {
        this.host = host;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        ((Integer) o1).intValue();
        // 49 already has bit 0 set, so the value passed is always 49.
        int f = 49 | 1;
        host.ActionIcon(icon, composer, RecomposeScopeImplKt.updateChangedFlags(f));
        return Unit.INSTANCE;
    }
}
