/*
 * Wraps a bean definition in a single-instance Koin factory, registers it under its primary type
 * with indexPrimaryType, and returns that factory.
 */
package app.network.di;

import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;

public final class ClusterFactory {
    public static SingleInstanceFactory create(BeanDefinition definition, Module registry) {
        SingleInstanceFactory factory = new SingleInstanceFactory<>(definition);
        registry.indexPrimaryType(factory);
        return factory;
    }
}
