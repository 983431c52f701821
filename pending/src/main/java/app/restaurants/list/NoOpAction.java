package app.restaurants.list;

/**
 * Does nothing; each call returns je0.h0_2.a.
 */
public final class NoOpAction implements ve0.a_2 {
    @Override
    public final Object invoke() {
        return je0.h0_2.a;
    }
}
