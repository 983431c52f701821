package app.ui.screens;

import android.content.Context;

/**
 * Casts its four untyped arguments by position. A wrong type at any position throws
 * ClassCastException.
 */
public final class ScreenStateFactory implements ve0.r_2 {
    @Override
    public final Object invoke(Object source, Object context, Object searchJob, Object holder) {
        le0.f_2 state = (le0.f_2) source;
        return new ScreenState(state, (Context) context, (AddressSearchJob) searchJob, (p3.c_2) holder);
    }
}
