/*
 * Receives about-and-policy item clicks, plus the inherited dismissal callbacks.
 */
package app.belnevik

import app.about.BelneVikItem
import app.events4.DismissListener

interface AboutPolicyActions : DismissListener {
    fun onAboutPolicyItemClicked(belneVikItem: BelneVikItem)
}
