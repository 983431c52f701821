package app.analytics.core

import tracking.SnowplowContext

/**
 * Data of the analytics model classes (contexts such as ContextJetfmSdkV1_0_0); each names the
 * Iglu schema it conforms to, which is the schema it is sent under.
 */
interface BaseData : SnowplowContext {
    val schemaUri: String

    override val schema: String
        get() = schemaUri
}
