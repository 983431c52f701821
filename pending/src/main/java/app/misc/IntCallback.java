/*
 * Carries one int as a listener event, delivered to a Player.Listener's onIndex when invoke runs.
 */
package app.misc;

import app.player.Player;
import app.util.StateListener;

public final class IntCallback implements StateListener.Event {

    public final int value;


    public IntCallback(int i) {
        this.value = i;
    }


    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onIndex(value);
    }
}
