package app.callbacks;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import locations.LocationListLambda;

import je0.h0_2;

import ve0.a_2;
import ve0.p_2;

public final class ComposeContentLambda implements p_2 {
    public final LocationListLambda host;
    public final a_2 content;
    public final a_2 topBar;
    public final a_2 bottomBar;

    /**
     * The trailing int is accepted but not stored.
     */
    public ComposeContentLambda(final LocationListLambda host, final a_2 content, final a_2 topBar, final a_2 bottomBar, final int n) {
        this.host = host;
        this.content = content;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be the composer. The second must be a non-null Integer, but its
        // value is not used.
        final r_2 composer = (r_2) o;
        ((Integer) o2).getClass();
        // i3_2.b(1) is passed in place of the incoming Integer.
        final int b = i3_2.b(1);
        OrderConfirmationScreen.ConfirmationDialog(this.host, this.content, this.topBar, this.bottomBar, composer, b);
        return h0_2.a;
    }
}
