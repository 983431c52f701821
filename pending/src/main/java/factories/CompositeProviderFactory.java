/*
 * Assembles an hl.d_2 from five injected providers. Each get() pulls one value from every
 * provider, in the order cart, address, events, user, telemetry. It passes them to the hl.d_2
 * constructor in that same order. Nothing is kept here, so every call builds a new instance.
 */
package factories;

import sessions.k1_2;

import gl.b_2;
import gl.c_2;
import gl.d_2;

import ie0.a_2;

public final class CompositeProviderFactory implements b_2 {

    public final a_2<k1_2> cartProvider;
    public final a_2<ek.h_2> addressProvider;
    public final a_2<el.b_2> eventsProvider;
    public final a_2<hl.a_2> userProvider;
    public final d_2 telemetryProvider;

    public CompositeProviderFactory(
            d_2 cartProvider,
            c_2 addressProvider,
            d_2 eventsProvider,
            d_2 userProvider,
            d_2 telemetryProvider
    ) {
        this.cartProvider = cartProvider;
        this.addressProvider = addressProvider;
        this.eventsProvider = eventsProvider;
        this.userProvider = userProvider;
        this.telemetryProvider = telemetryProvider;
    }

    @Override
    public final Object get() {
        k1_2 category = this.cartProvider.get();

        ek.h_2 address = this.addressProvider.get();

        el.b_2 unzipTool = this.eventsProvider.get();
        hl.a_2 parser = this.userProvider.get();
        // The telemetry provider is untyped, so its value is cast; anything other than an hl.n_2
        // fails here with a ClassCastException.
        hl.n_2 telemetry = (hl.n_2) this.telemetryProvider.get();

        return new hl.d_2(
                category,
                address,
                unzipTool,
                parser,
                telemetry
        );
    }
}
