/*
 * Sample texts whose measured heights give TextLayoutCache its line metrics.
 */
package text.measure

internal object MeasureSamples {
	val singleLineSample: String = "H".repeat(10)
	val doubleLineSample: String = singleLineSample + "\n" + singleLineSample
}
