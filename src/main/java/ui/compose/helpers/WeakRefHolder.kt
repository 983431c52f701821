/*
 * Holds its value only through a WeakReference, so keeping the holder does not stop that value
 * from being garbage-collected.
 */
package ui.compose.helpers

import java.lang.ref.WeakReference

class WeakRefHolder<T>(
    reference: T
) {
    val reference: WeakReference<T> = WeakReference(reference)
}
