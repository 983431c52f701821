/*
 * Serializes a solid color shader, a Color4f plus optional color space integers, into a
 * ShaderMessage. The type tag and color are always written, and the color space list only when it
 * is non-null.
 */
package graphics.shader

import app.messages.ShaderMessage
import app.messages.ValueList
import paint.Color4f

data class Color4ShaderDescriptor(
	val color4f: Color4f,
	val colorSpaceData: ArrayList<Int>?
): ShaderDescriptor() {
	val shaderType = ShaderType.Color4Shader

	override fun toProto() = ShaderMessage.newBuilder().also {
		it.setType(shaderType.toProtoType())
		val color = color4f.toProto()
		it.k()
		ShaderMessage.setColor4f(it.b, color)
		// A null list leaves the color space field unset, while an empty list still goes through
		// the ValueList path.
		colorSpaceData?.also { data ->
			val valuesBuilder = ValueList.newBuilder()
			valuesBuilder.k()
			ValueList.addAllValues(valuesBuilder.b, data)
			val values = valuesBuilder.i()
			it.k()
			ShaderMessage.setColorSpaceData(it.b, values)
		}
	}.i()

	override fun toString() = "Color4Shader(color4f=$color4f, colorSpaceData=$colorSpaceData)"
}
