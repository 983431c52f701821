package app.image.transform

import android.graphics.Canvas

/**
 * Provides canvas transformation functionality
 */
interface CanvasTransformer {
    /**
     * Transforms the provided [canvas].
     */
    fun transform(canvas: Canvas): AddressesListActions
}
