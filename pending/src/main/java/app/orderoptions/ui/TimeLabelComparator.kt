/*
 * Orders wheel items by time key alone, ignoring their dates.
 */
package app.orderoptions.ui

class TimeLabelComparator : Comparator<WheelPickerItem> {
    override fun compare(o1: WheelPickerItem, o2: WheelPickerItem): Int {
        return compareValues(o1.timeKey, o2.timeKey)
    }
}
