/*
 * Pairs layer settings with a paint and builds one LayerProto from each part's own toProto.
 */
package app.drawing

import consent.ShaderModel
import paint.Paint2
import proto.LayerProto

data class Layer(
    val layerInfo: LayerInfo,
    val paint: Paint2
): ShaderModel<LayerProto> {
    override fun toProto(): LayerProto = LayerProto.newBuilder()
        .setLayerInfo(layerInfo.toProto())
        .setPaint(paint.toProto())
        .build()
}
