package restaurant.menu.compose;

import je0.h0_2;
import ve0.a_2;

/**
 * Does nothing and returns h0_2.a. Use it where an a_2 is required but no action is wanted.
 */
public final class NoOpAction implements a_2 {
    @Override
    public final Object invoke() {
        return h0_2.a;
    }
}
