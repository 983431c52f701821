/*
 * Serializes a radial gradient into a ShaderMessage: center point, radius, tile mode, flags and
 * colors, with stop positions and the local matrix appended only when non-null. Unlike the linear
 * and sweep variants, it declares an explicit ShaderMessage return type.
 */
package graphics.shader

import app.messages.ShaderMessage
import model.PointModel
import paint.Color4f

data class RadialGradientShaderDescriptor(
	val center: PointModel,
	val radius: Float,
	val tileMode: Long,
	val gradFlags: Long,
	val colors: ArrayList<Color4f>,
	val pos: List<Float>?,
	val localMatrix: List<Float>?
) : ShaderDescriptor() {
	val shaderType = ShaderType.RadialGradientShader

	override fun toProto(): ShaderMessage {
		return ShaderMessage.newBuilder().also {
			it.setType(shaderType.toProtoType())
			val centerMessage = center.toProto()
			it.k()
			ShaderMessage.setCenter(it.b, centerMessage)
			it.k()
			// The radius is passed as a Float without conversion. The tileMode and gradFlags below
			// are widened from Long to double, so a tile mode of 1 is sent as 1.0.
			ShaderMessage.setRadius(it.b, radius)
			it.k()
			ShaderMessage.setTileMode(it.b, tileMode.toDouble())
			it.k()
			ShaderMessage.setGradFlags(it.b, gradFlags.toDouble())
			// An empty colors list is still added, so the message simply carries no colors.
			val colorMessages = colors.map { color -> color.toProto() }.toList()
			it.k()
			ShaderMessage.addAllColors(it.b, colorMessages)
			pos?.also { o ->
				it.k()
				ShaderMessage.addAllPos(it.b, o)
			}
			localMatrix?.also { o ->
				it.k()
				ShaderMessage.addAllLocalMatrix(it.b, o)
			}
		}.i()
	}

	override fun toString() = "RadialGradientShader(center=$center, radius=$radius, tileMode=$tileMode, gradFlags=$gradFlags, colors=$colors, pos=$pos, localMatrix=$localMatrix)"
}
