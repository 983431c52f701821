/*
 * Gives a Canvas2 value to pass where a canvas is required but no drawing may take place. It keeps
 * no state, and draws, clips, transforms and save/restore all fail the same way, so an unexpected
 * use shows up at the first call instead of as silently missing output.
 */
package graphics.drawscope

import geometry.RectF2
import sdk.init.Canvas2
import sdk.init.DrawPath
import sdk.init.DrawStyle
import sdk.init.ImageFilter

/**
 * Canvas that supports no operation; every call throws.
 */
object EmptyCanvas : Canvas2 {
    override fun drawCircle(
        radius: Float,
        center: Long,
        style: DrawStyle
    ) {
        // Nothing is drawn and no argument is checked before the exception.
        throw UnsupportedOperationException()
    }

    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        style: DrawStyle
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawPathAt(path: DrawPath, offset: Long, style: DrawStyle) {
        throw UnsupportedOperationException()
    }

    override fun drawLine(p1: Long, p2: Long, style: DrawStyle) {
        throw UnsupportedOperationException()
    }

    override fun drawPathRect(path: DrawPath, p1: Long, p2: Long, p3: Long, p4: Long, style: DrawStyle) {
        throw UnsupportedOperationException()
    }

    override fun drawRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        style: DrawStyle
    ) {
        throw UnsupportedOperationException()
    }

    override fun clip(image: ImageFilter) {
        throw UnsupportedOperationException()
    }

    /**
     * Transform calls fail too, so a caller that only sets up a matrix before drawing still stops
     * here.
     */
    override fun translate(dx: Float, dy: Float) {
        throw UnsupportedOperationException()
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        style: DrawStyle
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawImageFilter(image: ImageFilter, style: DrawStyle) {
        throw UnsupportedOperationException()
    }

    override fun saveLayer(bounds: RectF2, style: DrawStyle) {
        throw UnsupportedOperationException()
    }

    /**
     * The clipOp value is never read.
     */
    override fun clipRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        clipOp: Int
    ) {
        throw UnsupportedOperationException()
    }

    override fun scale(sx: Float, sy: Float) {
        throw UnsupportedOperationException()
    }

    /**
     * Both save and restore throw, so no save/restore pair can be opened or left unbalanced on
     * this object.
     */
    override fun save() {
        throw UnsupportedOperationException()
    }

    override fun restore() {
        throw UnsupportedOperationException()
    }

    override fun rotate(radians: Float) {
        throw UnsupportedOperationException()
    }

    /**
     * Toggling depth ordering fails like any other call.
     */
    override fun enableZ() {
        throw UnsupportedOperationException()
    }

    override fun disableZ() {
        throw UnsupportedOperationException()
    }

    /**
     * The matrix array is never read, not even its length.
     */
    override fun concat(matrix: FloatArray) {
        throw UnsupportedOperationException()
    }
}
