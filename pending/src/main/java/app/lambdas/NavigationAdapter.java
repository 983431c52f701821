/*
 * Function1 that branches on kind. Kind 0 passes a semantics receiver and 0 to f3.i0_2.i and
 * returns Unit. Any other kind returns the result of the ticket detail helper g.
 */
package app.lambdas;

import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;

public final class NavigationAdapter implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public NavigationAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                Object wrapper = value;
                f3.i0_2.i((androidx.compose.ui.semantics.SemanticsPropertyReceiver) wrapper, 0);
                return kotlin.Unit.INSTANCE;
            default:
                // The argument must be a c9.h1_2 here, or the cast throws ClassCastException.
                return TicketDetailDestinationKt.g((c9.h1_2) value);
        }
    }
}
