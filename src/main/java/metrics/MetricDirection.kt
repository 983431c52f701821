package metrics

/**
 * Describes whether lower or higher metric values are better.
 * @property value The string representation of the metric direction.
 */
enum class MetricDirection(val value: String) {
  LowerIsBetter("LOWER_IS_BETTER"),
  HigherIsBetter("HIGHER_IS_BETTER");

  /**
   * Interpolation and logging give the wire value, not the constant name.
   */
  override fun toString(): String = value
}
