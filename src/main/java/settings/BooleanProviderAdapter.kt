/*
 * Exposes DebugEnvironmentSettings.hasEnvironment as a BooleanProvider by delegating each
 * invocation.
 */
package settings

import app.debug.DebugEnvironmentSettings

class BooleanProviderAdapter(private val provider: DebugEnvironmentSettings) :
    BooleanProvider {
    override operator fun invoke(): Boolean = provider.hasEnvironment()
}
