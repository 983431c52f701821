package app.flowstate

/** An alert that shows a plain message. */
data class StringAlert(val message: String)
