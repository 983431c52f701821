/*
 * Binds a banner to a one-argument click handler so it can be used as a no-argument callback. Each
 * invoke calls action with the captured banner and returns Unit.
 */
package app.ixdetra;

import com.alvora.tbapp.features.ixdetra.models.IxdeTra;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Invokes the event handler.
 */
public final class BannerActionInvoker implements Function0 {

    public final Function1 action;
    public final IxdeTra banner;

    public BannerActionInvoker(Function1 action, IxdeTra banner) {
        this.action = action;
        this.banner = banner;
    }

    @Override
    public Object invoke() {
        action.invoke(banner);
        return Unit.INSTANCE;
    }
}
