/*
 * a wraps the w6.l_2 flags in a w6.x_2.b_2 and passes it to the listener's K; invoke does nothing.
 */
package app.misc;

public final class EventListenerAdapter implements z6.r_2.b_2, z6.r_2.a_2 {

    @Override
    public void a(Object listener, w6.l_2 flags) {
        ((w6.x_2.c_2) listener).K(new w6.x_2.b_2(flags));
    }

    @Override
    public void invoke(Object listener) {
        // Nothing to do for this listener.
    }
}
