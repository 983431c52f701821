/*
 * A draw looper made of a list of layers. toProto sets the looper type, which is fixed to
 * LayerDrawLooper, and adds each layer's proto in list order.
 */
package app.drawing

import proto.DrawLooperProto
import proto.LooperTypeProto

data class LayerDrawLooper(
    val layers: ArrayList<Layer>
) : DrawLooperBase() {
    override val looperType : LooperType = LooperType.LayerDrawLooper

    override fun toProto() : DrawLooperProto = DrawLooperProto.newBuilder()
        .setLooperType(if (looperType == LooperType.LayerDrawLooper) LooperTypeProto.LayerDrawLooper else null)
        .addAllLayers(layers.map { it.toProto() }.toList())
        .build()
}
