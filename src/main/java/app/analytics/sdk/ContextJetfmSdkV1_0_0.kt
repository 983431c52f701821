/*
 * Serializable data record of scope, platform and version, tied to a fixed schema URI through
 * BaseData.
 */
package app.analytics.sdk

import app.analytics.core.BaseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jet.analytics.model.plat.experimentation.ContextJetfmSdkV1_0_0")
data class ContextJetfmSdkV1_0_0(
    val scope: String,
    val sdkPlatform: String,
    val version: String
) : BaseData {

    /**
     * Fills version with a fixed default when only scope and platform are given.
     */
    constructor(scope: String, sdkPlatform: String) : this(scope, sdkPlatform, "2.5.5")

    override val schemaUri: String
        get() = "iglu:jet.plat.experimentation/cx_jetfmSdk/jsonschema/1-0-0"

}
