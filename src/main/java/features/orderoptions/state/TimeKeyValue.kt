/*
 * Holds a string key and value, printed with the label Time.
 */
package features.orderoptions.state

data class TimeKeyValue(
    val key: String,
    val value: String
) {
    override fun toString(): String {
        return "Time(key=$key, value=$value)"
    }
}
