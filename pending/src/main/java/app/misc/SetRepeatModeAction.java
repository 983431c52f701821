/*
 * Passes the stored repeatMode to the y method of each listener it is invoked with.
 */
package app.misc;

import app.misc.t1_2;

public final class SetRepeatModeAction implements z6.r_2.a_2 {

    public final int repeatMode;
    public final t1_2 owner;

    public SetRepeatModeAction(t1_2 owner, int repeatMode) {
        this.owner = owner;
        this.repeatMode = repeatMode;
    }

    @Override
    public final void invoke(Object listener) {
        // listener must be a w6.x_2.c_2, or the cast throws ClassCastException.
        w6.x_2.c_2 q = (w6.x_2.c_2) listener;
        w6.z_2 timeline = this.owner.a;
        q.y(repeatMode);
    }
}
