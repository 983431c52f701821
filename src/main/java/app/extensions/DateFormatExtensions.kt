/*
 * Keeps only digits, reads them as epoch milliseconds and formats; null or unparsable input uses
 * -1.
 */
package app.extensions

import java.util.regex.Pattern
import org.joda.time.DateTime

fun String?.formatTimestamp(): String {
    return DateTime(
        this?.let {
            Pattern.compile("\\D+").matcher(it).replaceAll("").toLongOrNull()
        }
            ?: -1L
    ).toString("dd.MM.yyyy - HH:mm")
}
