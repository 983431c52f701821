/*
 * Copies the view's accessibility class name into the ViewStructure, converting the CharSequence
 * to a String.
 */
package platformview

import android.view.View
import android.view.ViewStructure

internal object AccessibilityStructureHelper {
    fun applyClassName(
        structure: ViewStructure,
        view: View
    ) {
        structure.setClassName(view.accessibilityClassName.toString())
    }
}
