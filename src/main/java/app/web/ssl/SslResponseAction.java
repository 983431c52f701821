/*
 * Carries out one SSL response chosen by kind: 0 tells the held SslErrorHandler to proceed, and
 * any other kind invokes the target as a Function0.
 */
package app.web.ssl;

import kotlin.jvm.functions.Function0;
import android.webkit.SslErrorHandler;

import kotlin.Unit;

public final class SslResponseAction implements Function0 {
    public final int kind;
    public final Object target;

    public SslResponseAction(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                ((Function0)this.target).invoke();
                break;
            }
            case 0: {
                SslErrorHandler sslErrorHandler = (SslErrorHandler)this.target;
                // A null handler makes kind 0 do nothing and still return Unit.INSTANCE.
                if (sslErrorHandler == null) break;
                sslErrorHandler.proceed();
            }
        }
        return Unit.INSTANCE;
    }
}
