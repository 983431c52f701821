/*
 * Callback that forwards to a captured function chosen by selector. With 0 it passes the details
 * object, cast to OrderHistoryDetails, to a one-argument callback. With any other value it invokes
 * a no-argument callback and then sets the system bars colour on the details object, cast to b_2,
 * using x0_2.f.
 */
package app.orderhistory.ui;

import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails;

import ralvolor.RalvoLorKt;

import sdk.init.x0_2;

import ef.b_2;

import kotlin.Function;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class DetailsCallbackAction implements Function0 {
    public final int selector;
    public final Function callback;
    public final Object details;

    public DetailsCallbackAction(Function callback, Object obj, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.details = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                ((Function1) this.callback).invoke((OrderHistoryDetails) this.details);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.callback;
                // Both casts come before the callback runs, so a mismatched type throws before any
                // side effect.
                b_2 target = (b_2) this.details;
                function0.invoke();
                RalvoLorKt.setSystemBarsColor(target, x0_2.f);
                return Unit.INSTANCE;
        }
    }
}
