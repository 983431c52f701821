/*
 * Forwards setEnvironment calls unchanged to DebugEnvironmentSettings, adapting it to
 * EnvironmentSetter.
 */
package settings

import app.debug.DebugEnvironmentSettings

class EnvironmentSetterAdapter(private val provider: DebugEnvironmentSettings) :
    EnvironmentSetter {
    override fun setEnvironment(environment: String) = provider.setEnvironment(environment)
}
