package app.analytics.producer

import app.analytics.core.BaseData
import kotlinx.serialization.Serializable

/**
 * The producer context that the feature manager's telemetry event carries after the SDK context.
 */
@Serializable
class ContextProducer : BaseData {
    override val schemaUri: String
        get() = "iglu:jet.plat.experimentation/cx_producer/jsonschema/1-0-0"
}
