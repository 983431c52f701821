package app.orderoptions.ui

/**
 * A single date row. The time wheel indexes timesValues directly, so its size limits the positions
 * that wheel can show. times[i] and timesValues[i] are read as a pair.
 */
data class FutureWheelPickerItem(
    val formattedDate: String,
    val date: String,
    val times: List<String>,
    val timesValues: List<String>
)
