/*
 * Builds a ChartDataProto message from a chart description. toProto always writes the range,
 * converting its three Long parts to Double. Every other field is copied only when it is non-null,
 * so a null field is simply never set on the builder. Points are mapped one by one into
 * AxisValueProto messages and keep their list order.
 */
package app.graph.model

import app.messages.AxisValueProto
import app.messages.ChartDataProto
import app.messages.LongTripleProto
import consent.ContentType
import consent.ShaderModel
import content.ContentBase

class ChartData(
    val title: String?,
    val subtitle: String?,
    val unit: String?,
    val range: LongTriple,
    val minValue: Long?,
    val minY: Float?,
    val maxY: Float?,
    val yStep: Float?,
    val yThreshold: Float?,
    val maxValue: Long?,
    val points: List<AxisValue>?,
    id: String?,
): ContentBase(
        ContentType.Typeface,
        null,
        id
    ), ShaderModel<ChartDataProto> {
    fun toProto(): ChartDataProto {
        val builder = ChartDataProto.newBuilder()
        // Long to Double is exact only up to 2^53 in magnitude, so larger start, end or step
        // values are rounded; for example, 9007199254740993 becomes 9007199254740992.
        builder.setRange(
            LongTripleProto.newBuilder()
                .setStep(range.step.toDouble())
                .setStart(range.start.toDouble())
                .setEnd(range.end.toDouble())
                .build()
        )
        // contentId is inherited from ContentBase and is skipped when null, like each optional
        // field below.
        contentId?.let { builder.setContentId(it) }
        title?.let { builder.setTitle(it) }
        subtitle?.let { builder.setSubtitle(it) }

        unit?.let { builder.setUnit(it) }
        minValue?.let { builder.setMinValue(it.toDouble()) }
        // A null list and an empty list both add no points.
        points?.let {
            builder.addAllPoints(it.map { point ->
                AxisValueProto.newBuilder()
                    .setAxis(point.axis)
                    .setValue(point.value)
                    .build()
            })
        }

        minY?.let { builder.setMinY(it) }
        maxY?.let { builder.setMaxY(it) }
        yStep?.let { builder.setYStep(it) }
        yThreshold?.let { builder.setYThreshold(it) }
        maxValue?.let { builder.setMaxValue(it.toDouble()) }
        return builder.build()

    }
}
