package app.di.account;

import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
public final class RegistrationHelper {

    // Wraps the definition in a new instance factory, registers it with the module and returns it.
    public static FactoryInstanceFactory createAndRegister(
            BeanDefinition creator,
            Module module
    ) {
        FactoryInstanceFactory instance = new FactoryInstanceFactory<>(creator);
        // The instance is registered before it is returned, so the caller never holds an
        // unregistered factory.
        module.indexPrimaryType(instance);
        return instance;
    }
}
