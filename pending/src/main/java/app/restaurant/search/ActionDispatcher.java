/*
 * Zero-argument callback whose invoke chooses by actionKind: 0 sets the MutableState target to
 * null and returns Unit, 1 returns the MapCameraController target's current(), and any other kind
 * returns the StateHolder's flag as a Boolean, or null when the target is null.
 */
package app.restaurant.search;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import maps.ui.MapCameraController;

import stateholders.StateHolder;

public final class ActionDispatcher implements Function0 {
    public final int actionKind;
    public final Object target;

    /**
     * target must have the type that actionKind selects, because invoke casts it without checking.
     */
    public ActionDispatcher(Object target, int actionKind) {
        this.actionKind = actionKind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.actionKind) {
            case 0:
                ((MutableState)this.target).setValue(null);
                return Unit.INSTANCE;
            case 1:
                return ((MapCameraController)this.target).current();
            default:
                StateHolder stateHolder = (StateHolder)this.target;
                return stateHolder == null ? null : Boolean.valueOf(stateHolder.flag.get());
        }
    }
}
