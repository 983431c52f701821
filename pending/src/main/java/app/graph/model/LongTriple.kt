package app.graph.model

import app.messages.LongTripleProto
import consent.ShaderModel

/**
 * Start, end and step of a chart range, sent as doubles by ChartData.
 */
class LongTriple(
    val start: Long,
    val end: Long,
    val step: Long,
): ShaderModel<LongTripleProto>
