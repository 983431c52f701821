/*
 * Function1 that, for variant 0, halves an Integer with integer division, and otherwise passes its
 * argument as x.s_2 to TicketDetailDestinationKt.l and returns that result.
 */
package app.dinein.ui;

import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;

import kotlin.jvm.functions.Function1;

public final class HalfValueMapper implements Function1 {
    public final int variant;

    public HalfValueMapper(int i) {
        this.variant = i;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Truncates toward zero: 7 gives 3, -7 gives -3, and a null argument throws
                // NullPointerException.
                return Integer.valueOf(((Integer) obj).intValue() / 2);
            default:
                return TicketDetailDestinationKt.l((x.s_2) obj);
        }
    }
}
