/*
 * Declares one method that creates a y0.e0_2 value from a passed EditorInfo.
 */
package platformview

import android.view.inputmethod.EditorInfo

internal interface EditorInfoConnectionFactory {
    fun createInputConnection(outAttrs: EditorInfo): y0.e0_2
}
