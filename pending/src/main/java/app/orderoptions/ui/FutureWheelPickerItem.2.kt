package app.orderoptions.ui

/**
 * Not a data class, so equality is by reference. times[i] and timesValues[i] are read as a pair.
 */
class FutureWheelPickerItem(val formattedDate: String, val date: String, val times: List<String>, val timesValues: List<String>)
