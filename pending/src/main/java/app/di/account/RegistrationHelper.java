package app.di.account;

import ah0.b_2;

public final class RegistrationHelper {

    // Wraps the definition in a new instance factory, registers it with the module and returns it.
    public static ch0.a_2 createAndRegister(
            b_2 creator,
            eh0.a_2 module
    ) {
        ch0.a_2 instance = new ch0.a_2<>(creator);
        // The instance is registered before it is returned, so the caller never holds an
        // unregistered factory.
        module.a(instance);
        return instance;
    }
}
