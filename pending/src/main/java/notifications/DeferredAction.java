/*
 * Holds one of three actions, chosen by kind, until invoke runs it: applying the default accent
 * color, calling the shared-prefs migration helper with a Context, or running a wrapped Function0.
 */
package notifications;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;

import sdk.init.AccentColor;

import io.intercom.android.sdk.identity.AppConfigStore$Companion$createSharedPrefsMigration$1;

import styling.AccentController;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object payload;

    /**
     * The payload's runtime type must match kind (AccentController for 0, Context for 1, Function0
     * otherwise), or the cast in invoke throws ClassCastException.
     */
    public DeferredAction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AccentController.applyColor((AccentController) this.payload, AccentColor.DEFAULT);
                return Unit.INSTANCE;
            case 1:
                // Unlike the other branches, this returns the helper's own result instead of Unit.
                return AppConfigStore$Companion$createSharedPrefsMigration$1.a((Context) this.payload);
            default:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
        }
    }
}
