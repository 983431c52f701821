package app.search.ui

import app.common.ui.SharedComposableLambda

/**
 * A single shared instance, passed to the search text field's slot on every composition.
 */
object SearchFieldDefaults {
    val emptyContent = q1.j_2(false, -1183718059, SharedComposableLambda(1))
}
