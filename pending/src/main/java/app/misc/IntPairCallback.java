/*
 * Carries two ints as a listener event; invoke casts the target to Player.Listener and calls
 * onPair with them in constructor order.
 */
package app.misc;

import app.player.Player;
import app.util.StateListener;

public final class IntPairCallback implements StateListener.Event {

    public final int firstValue;
    public final int secondValue;


    public IntPairCallback(int v, int v2) {
        this.firstValue = v;
        this.secondValue = v2;
    }


    @Override
    public final void invoke(Object o) {
        ((Player.Listener) o).onPair(firstValue, secondValue);
    }
}
