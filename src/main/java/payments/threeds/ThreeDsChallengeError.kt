/*
 * Carries a challenge URL as an ErrorCause with an empty message.
 */
package payments.threeds

import app.flowstate.ErrorCause

data class ThreeDsChallengeError(
    val threeDsChallengeUrl: String
) : ErrorCause("")
