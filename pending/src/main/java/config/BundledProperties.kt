package config

import androidx.compose.runtime.w_2

/**
 * Nullable in Properties, so a setup may leave out bundled configuration entirely.
 */
data class BundledProperties(
    val bundledConfiguration: w_2
)
