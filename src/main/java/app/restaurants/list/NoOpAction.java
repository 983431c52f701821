package app.restaurants.list;

/**
 * Does nothing; each call returns kotlin.Unit.INSTANCE.
 */
public final class NoOpAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
