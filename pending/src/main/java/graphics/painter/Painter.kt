/*
 * Base for drawable content. draw applies changes in alpha, color filter and layout direction,
 * insets the canvas, calls the subclass's onDraw and then reverses the inset. Each alpha or filter
 * change is first offered to applyAlpha or applyColorFilter. When the subclass declines, the value
 * goes onto a lazily created shared paint, and onDraw runs inside a layer drawn with that paint.
 * The cached alpha, filter and direction mean each hook runs only when its value differs from the
 * previous call.
 */
package graphics.painter

import graphics.drawscope.DrawScope
import geometry.RectFactory
import sdk.init.Paint2
import graphics.PaintFactory
import graphics.PaintHolder
import unit.LayoutDirection

abstract class Painter {
    var paint: PaintHolder? = null
    /**
     * Set true when the paint holds an alpha or filter that onDraw must be wrapped in a saved
     * layer for.
     */
    private var useLayer: Boolean = false
    private var colorFilter: Paint2? = null
    /**
     * Starts at 1.0, so a first draw at full opacity does no alpha work at all.
     */
    private var alpha: Float = 1.0f
    /**
     * Starts as Ltr, so the first draw in an Rtl scope calls onLayoutDirectionChanged.
     */
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    init {
        // the draw lambda is built here but never kept
        val drawLambda: (DrawScope) -> Unit = { onDraw(it) }
    }

    open fun applyAlpha(alpha: Float): Boolean = false
    open fun applyColorFilter(colorFilter: Paint2?): Boolean = false

    open fun onLayoutDirectionChanged(
        layoutDirection: LayoutDirection
    ) {}

    fun draw(drawScope: DrawScope, size: Long, intrinsicSize: Float, colorFilter: Paint2?) {
        // The intrinsicSize parameter carries the alpha here, compared against the cached value.
        if (this.alpha != intrinsicSize) {
            if (!applyAlpha(intrinsicSize)) {
                // At full opacity an existing paint is reset to 1.0 and no layer is used; a paint
                // is only created for partial alpha.
                if (intrinsicSize == 1.0f) {
                    paint?.setAlpha(intrinsicSize)
                    useLayer = false
                } else {
                    val paint = paint ?: PaintFactory.create().also {
                        this.paint = it
                    }
                    paint.setAlpha(intrinsicSize)
                    useLayer = true
                }
            }
            this.alpha = intrinsicSize
        }

        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                // A null filter clears any existing paint's filter and drops the layer; a non-null
                // one creates the paint if needed.
                if (colorFilter == null) {
                    paint?.setColorFilter(null)
                    useLayer = false
                } else {
                    val paint = paint ?: PaintFactory.create().also {
                        this.paint = it
                    }
                    paint.setColorFilter(colorFilter)
                    useLayer = true
                }
            }

            this.colorFilter = colorFilter
        }

        val layoutDirection = drawScope.layoutDirection
        // The hook fires only on a change, and the new direction is cached after it returns.
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // translate such that [0, 0] is positioned at topLeft before drawing
        val dx = Float.fromBits((drawScope.size shr 32).toInt()) - Float.fromBits((size shr 32).toInt())
        val dy = Float.fromBits((drawScope.size and 0xffffffffL).toInt()) - Float.fromBits((size and 0xffffffffL).toInt())
        // dx and dy are how much the scope exceeds size on each axis; a 200 by 100 scope with size
        // 150 by 80 gives 50 and 20.
        drawScope.drawContext.transform.inset(
            0f, 0f,
            dx, dy
        )
        // The try makes sure the matching negative inset in finally always runs.
        try {
            // Nothing is drawn when alpha is zero or below, or when either dimension of size is
            // not positive.
            if (intrinsicSize > 0f &&
                Float.fromBits((size shr 32).toInt()) > 0f &&
                Float.fromBits((size and 0xffffffffL).toInt()) > 0f
            ) {
                if (useLayer) {
                    // The layer spans from the origin to size; unpacking size into floats and
                    // repacking their raw bits yields the same Long as size.
                    val layerRect = RectFactory.createRect(
                        0L,
                        ((Float.fromBits((size shr 32).toInt()).toRawBits().toLong() shl 32) or (Float.fromBits((size and 0xffffffffL).toInt()).toRawBits().toLong() and 0xffffffffL))
                    )
                    val canvas = drawScope.drawContext.canvas
                    val layerPaint = paint ?: PaintFactory.create().also {
                        this.paint = it
                    }
                    // restore sits in finally so it always balances saveLayer, even if onDraw
                    // throws.
                    try {
                        canvas.saveLayer(layerRect, layerPaint)
                        onDraw(drawScope)
                    } finally {
                        canvas.restore()
                    }
                } else {
                    onDraw(drawScope)
                }
            }
        } finally {
            // This reverses the earlier inset with negated deltas and runs even if drawing
            // throws.
            drawScope.drawContext.transform.inset(
                0f,
                0f,
                -dx,
                -dy
            )
        }
    }

    abstract fun onDraw(drawScope: DrawScope)

    /**
     * A packed size in the same high/low layout used by draw.
     */
    abstract val intrinsicSize: Long
}
