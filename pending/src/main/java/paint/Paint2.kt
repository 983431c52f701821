/*
 * Describes a paint's color, stroke settings, flags and optional effects, and converts them into a
 * Paint2Proto message. toProto first sets every scalar field, then attaches each optional effect
 * only when it is non-null, so an absent effect leaves its message field unset. The color is
 * nested by delegating to Color4f.toProto.
 */
package paint

import app.blur.BlurMaskFilterBase
import app.blur.BlurMaskFilterConfig
import app.colorfilter.ColorFilter
import app.drawing.DrawLooperBase
import app.drawing.LayerDrawLooper
import app.messages.Paint2Proto
import app.patheffect.PathEffectBase
import consent.ShaderModel
import graphics.shader.ShaderDescriptor

data class Paint2(
    val color: Color4f,
    val style: Long,
    val blendMode: Long,
    val strokeCap: Long,
    val strokeJoin: Long,
    val strokeWidth: Float,
    val strokeMiter: Float,
    val antiAlias: Boolean,
    val dither: Boolean,
    val colorFilter: ColorFilter?,
    val maskFilter: BlurMaskFilterBase?,
    val shader: ShaderDescriptor?,
    val looper: DrawLooperBase?,
    val pathEffect: PathEffectBase?,
) : ShaderModel<Paint2Proto> {

    override fun toProto(): Paint2Proto {
        val builder = Paint2Proto.newBuilder()
        builder.setColor(color.toProto())
        // The Long style, blend mode, cap and join codes are written as doubles, so 3L becomes
        // 3.0.
        builder.setStyle(style.toDouble())
        builder.setBlendMode(blendMode.toDouble())
        builder.setStrokeCap(strokeCap.toDouble())
        builder.setStrokeJoin(strokeJoin.toDouble())
        builder.setStrokeWidth(strokeWidth)
        builder.setStrokeMiter(strokeMiter)
        builder.setAntiAlias(antiAlias)
        builder.setDither(dither)

        colorFilter?.let { builder.setColorFilter(it.toMessage()) }
        // The mask filter and the looper are cast to one concrete subtype before conversion, and
        // any other subtype throws ClassCastException here.
        maskFilter?.let { builder.setMaskFilter((it as BlurMaskFilterConfig).toMessage()) }
        shader?.let { builder.setShader(it.toMessage()) }
        looper?.let { builder.setLooper((it as LayerDrawLooper).toMessage()) }
        pathEffect?.let { builder.setPathEffect(it.toMessage()) }
        return builder.build()
    }

    override fun toString(): String =
        "Paint(color=$color, style=$style, blendMode=$blendMode, strokeCap=$strokeCap, strokeJoin=$strokeJoin" +
            ", strokeWidth=$strokeWidth, strokeMiter=$strokeMiter, antiAlias=$antiAlias, dither=$dither" +
            ", colorFilter=$colorFilter, maskFilter=$maskFilter, shader=$shader, looper=$looper" +
            ", pathEffect=$pathEffect)"
}
