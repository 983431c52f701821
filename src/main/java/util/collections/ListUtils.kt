/*
 * Index-based list helpers that match common standard-library operations, plus two helpers that
 * throw.
 */
package util.collections

import java.util.NoSuchElementException

/**
 * The result is presized to the full list size, so it never regrows; for example, [a, null, b]
 * gives [a, b] in a list with capacity 3.
 */
fun <T : Any> List<T?>.filterNotNull(): ArrayList<T> {
    val result = ArrayList<T>(size)
    for (i in 0 until size) {
        val element = this[i]
        if (element != null) {
            result.add(element)
        }
    }
    return result
}

fun <T> List<T>.joinToString(
    separator: String = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    transform: ((T) -> CharSequence)? = null
): String {
    val builder = StringBuilder()
    builder.append(prefix)
    var count = 0
    for (index in 0 until size) {
        val element = get(index)
        // count is raised before the test, so the separator goes before every element except the
        // first: [1, 2, 3] with "-" gives "1-2-3", and an empty list gives just prefix plus
        // postfix.
        if (++count > 1) {
            builder.append(separator)
        }
        when {
            transform != null -> builder.append(transform(element))
            // A null element takes this branch, and StringBuilder appends the text null.
            element == null || element is CharSequence -> builder.append(element as CharSequence?)
            element is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }
    builder.append(postfix)
    return builder.toString()
}

/**
 * Because it returns Nothing, callers can use it as an expression, such as the right side of an
 * elvis.
 */
internal fun throwNoSuchElement(message: String): Nothing {
    throw NoSuchElementException(message)
}

internal fun throwUnsupportedOperation(message: String) {
    throw UnsupportedOperationException(message)
}
