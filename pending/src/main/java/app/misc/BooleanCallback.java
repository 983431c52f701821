/*
 * Wraps one boolean as a listener event; invoke casts its argument to Player.Listener and passes
 * the value to onEnabled.
 */
package app.misc;

import app.player.Player;
import app.util.StateListener;

public final class BooleanCallback implements StateListener.Event {

    public final boolean value;

    public BooleanCallback(boolean value) {
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onEnabled(value);
    }
}
