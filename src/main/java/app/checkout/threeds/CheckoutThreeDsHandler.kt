/*
 * Turns a 3DS challenge outcome into a CheckoutThreeDsResult while reporting it. Each failure path
 * builds analytics params from the tag and ThreeDsParams and logs through errorReporter. It
 * reports a ThreeDsResult with status and z3, sends cardHolderInfo and z3 through
 * submitThreeDsParams, and then returns Failed. updateCreditCardEciAndCavv sends trxId, eci and
 * cavv through config.cartService. It takes that failure path only when the request fails.
 */
package app.checkout.threeds

import analytics.checkout.CheckoutAnalyticsTracker
import app.flowstate.Result2
import payments.threeds.ThreeDsEventReporter
import payments.threeds.ThreeDsResult

class CheckoutThreeDsHandler(
    val config: CheckoutPaymentHandler,
    val threeDsRepository: CheckoutAnalyticsTracker,
    val errorReporter: ThreeDsEventReporter,
) {

    data class ThreeDsParams(
        val status: String?,
        val cavv: String?,
        val eci: String?,
        val trxId: String?,
        val cardHolderInfo: String?,
        val z3: String?,
    )
    sealed class CheckoutThreeDsResult {
        object Completed : CheckoutThreeDsResult()
        data class Failed(val error: ThreeDsResult) : CheckoutThreeDsResult()
        object Pending : CheckoutThreeDsResult()
    }

    /**
     * For base "x", status "N" and a null z3, the result is "3DS challenge failed with status: N,
     * x, THREE_DS_Z3: null".
     */
    fun buildFailureMessage(base: String, params: ThreeDsParams): String =
        StringBuilder()
            .append("3DS challenge failed with status: ").append(params.status)
            .append(", $base, THREE_DS_Z3: ").append(params.z3)
            .toString()

    /**
     * The caller's tag is stored under the "lastFourDigits" key. The status and z3 values can be
     * null despite the Map<String, Any> return type.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildAnalyticsParams(lastFourDigits: String, params: ThreeDsParams): Map<String, Any> =
        mapOf<String, Any?>(
            "lastFourDigits" to lastFourDigits,
            "threeDsStatus" to params.status,
            "threeDsZ3" to params.z3,
        ) as Map<String, Any>

    suspend fun submitThreeDsParams(params: ThreeDsParams, analyticsName: String, shouldFlush: Boolean) {
        // The list always has two elements, with null in place of a missing cardHolderInfo or z3.
        threeDsRepository.trackEvent(analyticsName, listOf(params.cardHolderInfo?.let { "cardHolderInfo" to it }, params.z3?.let { "z3" to it }), shouldFlush)
    }

    suspend fun handleFailedChallenge(params: ThreeDsParams, tag: String, analyticsName: String): CheckoutThreeDsResult {
        val analyticsParams = buildAnalyticsParams(tag, params)

        errorReporter.logEvent("3DS challenge failed", analyticsParams)
        val result = ThreeDsResult.ChallengeFailed("3DS challenge failed with status: ${params.status}")
        errorReporter.reportChallengeResult(result, tag, params.status, params.z3)
        submitThreeDsParams(params, analyticsName, false)
        return CheckoutThreeDsResult.Failed(ThreeDsResult.ChallengeFailed("3DS challenge failed with status: ${params.status}"))
    }

    suspend fun handleMissingParams(params: ThreeDsParams, tag: String, analyticsName: String): CheckoutThreeDsResult {
        val analyticsParams = buildAnalyticsParams(tag, params)
        val message = buildFailureMessage("error parsing 3ds params", params)
        val reason = "error parsing 3ds params"

        errorReporter.logEvent(reason, analyticsParams)
        val result = ThreeDsResult.UpdatePaymentFailed(message)
        errorReporter.reportChallengeResult(result, tag, params.status, params.z3)
        // Unlike the other failure paths, this one passes true for shouldFlush.
        submitThreeDsParams(params, analyticsName, true)
        return CheckoutThreeDsResult.Failed(ThreeDsResult.UpdatePaymentFailed(message))
    }

    suspend fun updateCreditCardEciAndCavv(
        params: ThreeDsParams,
        tag: String,
        analyticsName: String,
    ): CheckoutThreeDsResult {
        // Each of trxId, eci and cavv is asserted non-null with !!. If any is missing, a
        // NullPointerException is thrown before any reporting happens.
        when (val result = config.cartService.sendRequest(params.trxId!!, params.eci!!, params.cavv!!)) {
            is Result2.Success -> {
                threeDsRepository.trackError(analyticsName)
                return CheckoutThreeDsResult.Completed
            }
            is Result2.Failed -> {
                val ex = result.cause
                val analyticsParams = buildAnalyticsParams(tag, params)
                val reason = "error updateCreditCardEciAndCavvUseCase failed"
                // For an exception message "timeout", the base becomes
                // "updateCreditCardEciAndCavvUseCase failed: timeout". That base is then embedded
                // between the status and z3.
                val message = buildFailureMessage("updateCreditCardEciAndCavvUseCase failed: ${ex.message}", params)

                errorReporter.logEvent(reason, analyticsParams)
                val failure = ThreeDsResult.UpdatePaymentFailed(message)
                errorReporter.reportChallengeResult(failure, tag, params.status, params.z3)
                submitThreeDsParams(params, analyticsName, false)
                return CheckoutThreeDsResult.Failed(ThreeDsResult.UpdatePaymentFailed(message))
            }
        }
    }
}
