/*
 * Adapts the ScreenState constructor to a four-argument function. The arguments are cast in order
 * to CoroutineContext, Context, AddressSearchJob and p3.c_2, and an argument of the wrong type
 * throws ClassCastException.
 */
package app.ui.screens;

import android.content.Context;

public final class ScreenStateFactory implements kotlin.jvm.functions.Function4 {
    @Override
    public final Object invoke(Object source, Object context, Object searchJob, Object holder) {
        kotlin.coroutines.CoroutineContext state = (kotlin.coroutines.CoroutineContext) source;
        return new ScreenState(state, (Context) context, (AddressSearchJob) searchJob, (p3.c_2) holder);
    }
}
