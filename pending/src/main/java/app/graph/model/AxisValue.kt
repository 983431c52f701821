/*
 * Pairs an axis label with a float value; ChartData copies both into AxisValueProto.
 */
package app.graph.model

import app.messages.AxisValueProto
import consent.ShaderModel

class AxisValue(
    val axis: String,
    val value: Float,
): ShaderModel<AxisValueProto>
