/*
 * Holds one time option for a wheel: its display value and key, a rule id, a formatted date and an
 * optional date.
 */
package app.orderoptions.ui

data class SdfoWheelPickerItem(
    val timeValue: String,
    val timeKey: String,
    val ruleId: Int,
    val formattedDate: String,
    val date: String?
) {
    // hashCode and toString take ruleId last
    override fun hashCode(): Int {
        var result = timeValue.hashCode()
        result = 31 * result + timeKey.hashCode()
        result = 31 * result + formattedDate.hashCode()
        // A null date hashes to 0, and the hash uses the same five fields as the generated equals.
        result = 31 * result + date.hashCode()
        return 31 * result + ruleId.hashCode()
    }

    override fun toString(): String =
        "SdfoWheelPickerItem(timeValue=$timeValue, timeKey=$timeKey, formattedDate=$formattedDate, date=$date, ruleId=$ruleId)"
}
