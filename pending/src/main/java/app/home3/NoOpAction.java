package app.home3;

import je0.h0_2;

import ve0.a_2;

/**
 * Does nothing and returns h0_2.a, for places that need an a_2.
 */
public final class NoOpAction implements a_2 {
    @Override
    public final Object invoke() {
        return h0_2.a;
    }
}
