/*
 * Coloured op with an optional second colour, filter, blend mode and shader, all starting null.
 */
package app.canvas

import paint.Color4f

internal sealed class PaintedOp(var color2: Int?, color: Int?) : ColoredOp(color) {
    var colorFilter: Int? = null
    var blendMode: Int? = null
    var shader: Color4f? = null
}
