package app.debug.screens;

import android.content.Context;

import androidx.compose.runtime.e2_2;

import io.intercom.android.sdk.api.ShutdownStore$Companion$createSharedPrefsMigration$1;

import je0.h0_2;

import ve0.a_2;

/**
 * The constructor takes (context, kind). Kind 0 needs an e2_2, and any other kind needs an Android
 * Context.
 */
public final class ShutdownAction implements a_2 {
    public final int kind;
    public final Object context;

    public ShutdownAction(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((e2_2) context).setValue(Boolean.FALSE);
                return h0_2.a;
            default:
                return ShutdownStore$Companion$createSharedPrefsMigration$1.a((Context) context);
        }
    }
}
