package sm

import config.Logger
import config.TraceEvent

/** Traces of the feature-flag client, written to its log. */
object Tracer {
    fun trace(event: TraceEvent) {
        Logger.log(event)
    }
}
