/*
 * Holds the gradient fields shared by the gradient descriptors, with colors typed as ArrayList<*>.
 * It does not extend ShaderDescriptor and has no toProto.
 */
package graphics.shader

data class GradientShaderDescriptor(
	val tileMode: Long,
	val gradFlags: Long,
	val colors: ArrayList<*>,
	val pos: List<Float>?,
	val localMatrix: List<Float>?
)
