/*
 * Returns a new random UUID when kind is 0; any other kind opens a fixed Intercom article and
 * returns Unit. The result type therefore depends on kind, and callers must cast it accordingly.
 */
package app.lambdas;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomContent;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UuidOrArticleSupplier implements Function0 {
    public final int kind;

    public UuidOrArticleSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UUID.randomUUID();
            default:
                Intercom.Companion.client().presentContent(new IntercomContent.Article("81353"));
                return Unit.INSTANCE;
        }
    }
}
