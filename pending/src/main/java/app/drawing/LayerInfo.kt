/*
 * Layer settings serialized into a LayerInfoProto. Offset values are added in list order, and an
 * empty offset list adds none.
 */
package app.drawing

import consent.ShaderModel
import proto.LayerInfoProto

data class LayerInfo(
        val paintBits: Int,
        val colorMode: Int,
        val offset: List<Float>,
        val postTranslate: Boolean,
) : ShaderModel<LayerInfoProto> {
    override fun toProto(): LayerInfoProto = LayerInfoProto.newBuilder()
        .setPaintBits(paintBits)
        .setColorMode(colorMode)
        .addAllOffset(offset)
        .setPostTranslate(postTranslate)
        .build()
}
