/*
 * Pairs a possibly null evaluated value with its FeatureType.
 */
package config

data class EvaluationResult(val value: Any?, val elementsType: FeatureType)
