package app.debug.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;

import io.intercom.android.sdk.api.DeDuperStore$Companion$createSharedPrefsMigration$1;

/**
 * Kind 0 needs an Function1 callback. Any other kind needs an Android Context, and the returned value is
 * passed back.
 */
public final class EnvironmentAction implements Function0 {
    public final int kind;
    public final Object context;

    public EnvironmentAction(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function1) context).invoke("development");
                return Unit.INSTANCE;
            default:
                return DeDuperStore$Companion$createSharedPrefsMigration$1.a((Context) context);
        }
    }
}
