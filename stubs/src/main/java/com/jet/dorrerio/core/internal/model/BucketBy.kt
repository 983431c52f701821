// Stand-in for a model class of the remote feature-flag client (com.jet.dorrerio), which no registry here
// serves; the app keeps its own copies of the client's other models in dorrerio.model. BucketBy names what
// a variant's bucket is computed from; the app's rules know only the anonymous user id.
package com.jet.dorrerio.core.internal.model

import kotlinx.serialization.Serializable

@Serializable
enum class BucketBy {
    AnonUserId,
}
