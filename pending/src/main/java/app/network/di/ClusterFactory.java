package app.network.di;

public final class ClusterFactory {
    /**
     * Registers the new factory with the registry before returning it.
     */
    public static ch0.f_2 create(ah0.b_2 definition, eh0.a_2 registry) {
        ch0.f_2 factory = new ch0.f_2<>(definition);
        registry.a(factory);
        return factory;
    }
}
