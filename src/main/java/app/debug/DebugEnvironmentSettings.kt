/*
 * Contract for reading, writing and checking a stored environment name.
 */
package app.debug

interface DebugEnvironmentSettings {
    fun getEnvironment(): String?
    fun setEnvironment(environment: String)
    fun hasEnvironment(): Boolean
}
