/*
 * Kind 0 sets the e2_2 held in context to false and returns Unit. Any other kind treats context as
 * an Android Context and returns the result of
 * ShutdownStore$Companion$createSharedPrefsMigration$1.a for it.
 */
package app.debug.screens;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.e2_2;

import io.intercom.android.sdk.api.ShutdownStore$Companion$createSharedPrefsMigration$1;

public final class ShutdownAction implements Function0 {
    public final int kind;
    public final Object context;

    /**
     * Arguments come as (context, kind), the reverse of GuardedAction's order.
     */
    public ShutdownAction(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((e2_2) context).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                return ShutdownStore$Companion$createSharedPrefsMigration$1.a((Context) context);
        }
    }
}
