package app.restaurants.list;

/**
 * Has no effect; every call only returns je0.h0_2.a.
 */
public final class EmptyAction implements ve0.a_2 {
    @Override
    public final Object invoke() {
        return je0.h0_2.a;
    }
}
