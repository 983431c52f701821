package app.ui.preview

import app.restaurants.ui.PreviewContentBody
import q1.j_2

object PreviewLambdas {
    /**
     * Built once when the object initializes and exposed as a static field.
     */
    @JvmField
    val previewContent = j_2(false, -426398407, PreviewContentBody())
}
