/*
 * Carries a TrackGroups value as a listener event; invoke casts the target to Player.Listener and
 * hands the value to onTrackGroups.
 */
package app.misc;

import app.player.Player;
import app.player.TrackGroups;
import app.util.StateListener;

public final class ValueCallback2 implements StateListener.Event {

    public final TrackGroups value;


    public ValueCallback2(TrackGroups tracks) {
        this.value = tracks;
    }


    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onTrackGroups(value);
    }
}
