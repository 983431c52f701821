/*
 * Exposes the current environment as a StringProvider, turning null into an empty string.
 */
package settings

import app.debug.DebugEnvironmentSettings

class StringProviderAdapter(private val provider: DebugEnvironmentSettings) :
    StringProvider {
    override operator fun invoke(): String = provider.getEnvironment().orEmpty()
}
