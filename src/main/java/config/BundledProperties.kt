/*
 * Carries a function that produces the bundled configuration as text.
 */
package config

data class BundledProperties(
    val bundledConfiguration: () -> String
)
