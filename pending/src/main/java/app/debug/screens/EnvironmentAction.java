package app.debug.screens;

import android.content.Context;

import io.intercom.android.sdk.api.DeDuperStore$Companion$createSharedPrefsMigration$1;

import je0.h0_2;

import ve0.a_2;
import ve0.l_2;

/**
 * Kind 0 needs an l_2 callback. Any other kind needs an Android Context, and the returned value is
 * passed back.
 */
public final class EnvironmentAction implements a_2 {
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
                ((l_2) context).invoke("development");
                return h0_2.a;
            default:
                return DeDuperStore$Companion$createSharedPrefsMigration$1.a((Context) context);
        }
    }
}
