package mathutils

/** A percentage as a progress indicator's value (0-100): 25.4 gives 25, 250 gives 100. */
fun toProgressValue(percentage: Double): Int = percentage.coerceIn(0.0, 100.0).toInt()
