/*
 * Turns a picture frame into a compact array record. The frame's parsed data, info, size, drawing
 * settings and element lists are copied into a FrameMessage protobuf builder. The built message is
 * serialized to bytes and encoded to a string by DigestUtil. That string is then placed in a
 * fixed-shape array next to the relative time and the frame type.
 */
package app.frames

import app.messages.FrameMessage
import app.messages.ParsedMessage
import app.picture.PictureData
import clarity.util.DigestUtil

class ResponseFrame(val frame: PictureData) : FrameBase(frame.time) {

  override fun toJson(timestamp: Long): String {
    val builder = FrameMessage.newBuilder()
    // Time is relative to the caller's timestamp: a frame at 1500 with timestamp 1000 gives 500.0
    // here and 500 in the array.
    builder.time = time.toDouble() - timestamp
    builder.parsed = frame.parsed.let { React ->
      ParsedMessage.newBuilder().apply {
        position = React.position.toProto()
        value = React.value
        addAllTags(React.tags)
      }.build()
    }
    builder.description = frame.info.description
    builder.type = frame.info.type
    builder.width = frame.width
    builder.height = frame.height
    builder.depth = frame.depth
    builder.scale = frame.scale
    builder.opacity = frame.opacity
    builder.addAllOps(frame.ops.map { it.toProto() })
    builder.addAllCharts(frame.charts.map { it.toProto() })
    builder.addAllMarkers(frame.markers.map { it.toProto() })
    builder.addAllTextBlocks(frame.textBlocks.map { it.toProto() })
    builder.addAllLines(frame.lines.map { it.toProto() })
    builder.addAllPaints(frame.paints.map { it.toProto() })
    builder.addAllShapes(frame.shapes.map { it.toProto() })
    builder.addAllLabels(frame.labels.map { it.toProto() })

    val metadata = DigestUtil.encodeToString(builder.build().toByteArray(), false)
    // The fields are relative time, the constant 6, the type read from frame rather than
    // frame.info, the quoted encoded message, an empty string, -2 and 3.
    return """[${
      time - timestamp
    },6,${frame.type},"$metadata","",-2,3]"""
  }
}
