package app.lambdas;

import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;

public final class NavigationAdapter implements ve0.l_2 {
    public final int kind;

    public NavigationAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 expects an f3.m0_2 and returns unit. Other kinds expect a c9.h1_2 and return
        // TicketDetailDestinationKt.g's result.
        switch (kind) {
            case 0:
                Object wrapper = value;
                f3.i0_2.i((f3.m0_2) wrapper, 0);
                return je0.h0_2.a;
            default:
                return TicketDetailDestinationKt.g((c9.h1_2) value);
        }
    }
}
