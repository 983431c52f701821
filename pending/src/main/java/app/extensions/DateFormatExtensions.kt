package app.extensions

import java.util.regex.Pattern
import kg0.a_2

fun String?.formatTimestamp(): String {
    return a_2(
        this?.let {
            // Non-digits are stripped, e.g. "12-34" parses as 1234; null uses -1.
            Pattern.compile("\\D+").matcher(it).replaceAll("").toLong()
        }
            ?: -1L
    ).d("dd.MM.yyyy - HH:mm")
}
