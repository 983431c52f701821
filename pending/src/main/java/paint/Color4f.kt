/*
 * Holds an RGBA color as four floats and converts it to a Color4Proto message, copying each
 * channel into its matching field.
 */
package paint

import app.messages.Color4Proto
import consent.ShaderModel

data class Color4f(
    val red: Float,
    val green: Float,
    val blue: Float,
    val alpha: Float,
) : ShaderModel<Color4Proto> {

    override fun toProto(): Color4Proto = Color4Proto.newBuilder()
        .setA(alpha)
        .setB(blue)
        .setG(green)
        .setR(red)
        .build()

    override fun toString(): String = "Color4f(r=$red, g=$green, b=$blue, a=$alpha)"
}
