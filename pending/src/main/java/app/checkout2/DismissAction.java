/*
 * Callback that calls y(true) on the captured sheet and then calls b on the callback, if one was
 * supplied, before returning Unit.
 */
package app.checkout2;

import c2.r_2;

import kotlin.Unit;

import platformview.l3_2;

import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final r_2 sheet;
    public final l3_2 callback;

    public DismissAction(r_2 sheet, l3_2 callback) {
        this.sheet = sheet;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.sheet.y(true);
        l3_2 callback = this.callback;
        // A null callback is allowed; then only the sheet call happens.
        if (callback != null) {
            callback.b();
        }
        return Unit.INSTANCE;
    }
}
