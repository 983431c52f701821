/*
 * Serializes a sweep gradient into a ShaderMessage: center point, start and end angles, tile mode,
 * flags and colors. Stop positions and the local matrix are added only when non-null. The angles
 * pass through as floats, while the Long tile mode and flags become doubles.
 */
package graphics.shader

import app.messages.ShaderMessage
import model.PointModel
import paint.Color4f

data class SweepGradientShaderDescriptor(
	val center: PointModel,
	val startAngle: Float,
	val endAngle: Float,
	val tileMode: Long,
	val gradFlags: Long,
	val colors: ArrayList<Color4f>,
	val pos: List<Float>?,
	val localMatrix: List<Float>?
) : ShaderDescriptor() {
	val shaderType = ShaderType.SweepGradientShader

	override fun toProto() = ShaderMessage.newBuilder().also {
		it.setType(shaderType.toProtoType())
		val centerMessage = center.toProto()
		it.k()
		ShaderMessage.setCenter(it.b, centerMessage)
		it.k()
		// The angles are written as given, with no range or ordering check, so an endAngle smaller
		// than startAngle reaches the message unchanged.
		ShaderMessage.setStartAngle(it.b, startAngle)
		it.k()
		ShaderMessage.setEndAngle(it.b, endAngle)
		it.k()
		ShaderMessage.setTileMode(it.b, tileMode.toDouble())
		it.k()
		ShaderMessage.setGradFlags(it.b, gradFlags.toDouble())
		val colorMessages = colors.map { color -> color.toProto() }.toList()
		it.k()
		ShaderMessage.addAllColors(it.b, colorMessages)
		// A null pos leaves the stops out of the message.
		pos?.also { a ->
			it.k()
			ShaderMessage.addAllPos(it.b, a)
		}
		localMatrix?.also { a ->
			it.k()
			ShaderMessage.addAllLocalMatrix(it.b, a)
		}
	}.i()

	override fun toString() = "SweepGradientShader(center=$center, startAngle=$startAngle, endAngle=$endAngle, tileMode=$tileMode, gradFlags=$gradFlags, colors=$colors, pos=$pos, localMatrix=$localMatrix)"
}
