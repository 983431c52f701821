/*
 * Single-method interface that sets an environment from its name.
 */
package settings

fun interface EnvironmentSetter {
    fun setEnvironment(environmentName: String)
}
