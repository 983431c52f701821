/*
 * Serializes a two-point linear gradient to a ShaderMessage. Start and end points, tile mode,
 * flags and the color list are always written, and stop positions and the local matrix only when
 * they are non-null. Each color goes through its own toProto in list order, so the message keeps
 * the caller's color order.
 */
package graphics.shader

import app.messages.ShaderMessage
import model.PointModel
import paint.Color4f

data class LinearGradientShaderDescriptor(
	val start: PointModel,
	val end: PointModel,
	val tileMode: Long,
	val gradFlags: Long,
	val colors: ArrayList<Color4f>,
	val pos: List<Float>?,
	val localMatrix: List<Float>?
): ShaderDescriptor() {
	val shaderType = ShaderType.LinearGradientShader

	override fun toProto() = ShaderMessage.newBuilder().also {
		it.setType(shaderType.toProtoType())
		val startMessage = start.toProto()
		it.k()
		ShaderMessage.setStart(it.b, startMessage)
		val endMessage = end.toProto()
		it.k()
		ShaderMessage.setEnd(it.b, endMessage)
		it.k()
		// The Long tile mode and flags are widened to double, so 2 becomes 2.0. Values beyond 2^53
		// lose precision.
		ShaderMessage.setTileMode(it.b, tileMode.toDouble())
		it.k()
		ShaderMessage.setGradFlags(it.b, gradFlags.toDouble())
		val colorMessages = colors.map { color -> color.toProto() }.toList()
		it.k()
		ShaderMessage.addAllColors(it.b, colorMessages)
		// A null list omits the stops entirely, while an empty list adds nothing.
		pos?.also { o ->
			it.k()
			ShaderMessage.addAllPos(it.b, o)
		}
		localMatrix?.also { o ->
			it.k()
			ShaderMessage.addAllLocalMatrix(it.b, o)
		}
	}.i()

	override fun toString() = "LinearGradientShader(start=$start, end=$end, tileMode=$tileMode, gradFlags=$gradFlags, colors=$colors, pos=$pos, localMatrix=$localMatrix)"
}
