/*
 * Describes an image shader and serializes it to a ShaderMessage. Translation, the raw flag, the
 * optional matrix and sampling are fixed at construction. Filter mode, clamp modes and color are
 * mutable properties with getter and setter pairs, and toProto reads them only when it runs, so
 * they must be set before it is called. The image is marked @Transient, and toProto never writes
 * it into the message.
 */
package graphics.shader

import app.font.TtfTableReader
import app.messages.SamplingMessage
import app.messages.ShaderMessage
import image.ImageModel
import paint.Color4f

/**
 * As a data class, its generated equals, hashCode and copy use only the constructor values. Filter
 * mode, the clamp modes and color therefore never affect equality and are not carried over by
 * copy.
 */
data class ImageShaderDescriptor(
	val tX: Long,
	val tY: Long,
	val matrix: List<Float>?,
	val raw: Boolean,
	@Transient val image: ImageModel,
	val sampling: TtfTableReader?
): ShaderDescriptor() {
	val shaderType = ShaderType.ImageShader
	/**
	 * Null means the field is left out of the message; the same holds for clampModeX, clampModeY
	 * and color.
	 */
	private var filterMode: Int? = null

	fun getFilterMode() = filterMode


	fun setFilterMode(value: Int?){ filterMode = value }

	private var clampModeX: Int? = null
	fun getClampModeX() = clampModeX

	fun setClampModeX(value: Int?){clampModeX = value}

	private var clampModeY: Int? = null
	fun getClampModeY() = clampModeY


	fun setClampModeY(value: Int?){clampModeY = value}

	private var color: Color4f? = null

	fun getColor() = color

	fun setColor(value: Color4f?){color = value}

	override fun toProto() = ShaderMessage.newBuilder().also {
		it.setType(shaderType.toProtoType())
		it.k()
		// tX and tY are Long but are stored as doubles, so 3 becomes 3.0.
		ShaderMessage.setTx(it.b, tX.toDouble())
		it.k()
		ShaderMessage.setTy(it.b, tY.toDouble())
		it.k()
		ShaderMessage.setRaw(it.b, raw)
		matrix?.also { value ->
			it.k()
			ShaderMessage.addAllMatrix(it.b, value)
		}
		sampling?.also { value ->
			val samplingMessage = value.toProto() as SamplingMessage
			it.k()
			ShaderMessage.setSampling(it.b, samplingMessage)
		}
		filterMode?.also { value ->
			it.k()
			ShaderMessage.setFilterMode(it.b, value)
		}
		clampModeX?.also { value ->
			it.k()
			ShaderMessage.setClampModeX(it.b, value)
		}
		clampModeY?.also { value ->
			it.k()
			ShaderMessage.setClampModeY(it.b, value)
		}
		color?.also { value ->
			val colorMessage = value.toProto()
			it.k()
			ShaderMessage.setColor(it.b, colorMessage)
		}
	}.i()

	/**
	 * The four mutable properties are left out, so descriptors that differ only in them print the
	 * same.
	 */
	override fun toString() = "ImageShader(tX=$tX, tY=$tY, matrix=$matrix, raw=$raw, image=$image, sampling=$sampling)"
}
