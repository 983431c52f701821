package config

/**
 * The value types a remote feature can have; part of a feature's lookup key.
 */
enum class FeatureType {
    String,
    Bool,
    Int,
    Composite
}
