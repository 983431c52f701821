/*
 * Wraps an optional inner shader with a matrix and serializes both. The inner descriptor's own
 * message is nested under the shader field, so chains of descriptors serialize recursively.
 */
package graphics.shader

import app.messages.ShaderMessage

data class LocalMatrixShaderDescriptor(val matrix: ArrayList<Float>,
                                       val shader: ShaderDescriptor?): ShaderDescriptor() {
	val shaderType = ShaderType.LocalMatrixShader

	override fun toProto() = ShaderMessage.newBuilder().also {
		it.setType(shaderType.toProtoType())
		it.k()
		ShaderMessage.addAllMatrix(it.b, matrix)
		// When the inner shader is null, only the type tag and matrix are written.
		shader?.also { a ->
			val shaderMessage = a.toProto() as ShaderMessage
			it.k()
			ShaderMessage.setShader(it.b, shaderMessage)
		}
	}.i()

	override fun toString() = "LocalMatrixShader(matrix=$matrix, shader=$shader)"
}
