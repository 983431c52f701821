/*
 * Sends 3DS analytics through one AnalyticsTracker. reportChallengeResult turns a ThreeDsResult
 * into an event tag, error code, description and a parameter map, then makes a single
 * trackEventWithParams call.
 */
package payments.threeds

import app.analytics3.AnalyticsTracker

class ThreeDsEventReporter(val analytics: AnalyticsTracker) {

    fun logEvent(eventName: String?, additionalData: Map<String, Any>) {
        // A null event name is sent as an empty string.
        analytics.trackEvent(eventName.orEmpty(), additionalData)
    }

    fun reportChallengeResult(
        result: ThreeDsResult,
        lastFourDigits: String?,
        threeDsStatus: String?,
        threeDsZ3: String?
    ) {
        // LinkedHashMap keeps insertion order, so parameters arrive as lastFourDigits,
        // threeDsStatus, threeDsZ3, then the success flag. Each null argument is left out rather
        // than stored.
        val data: LinkedHashMap<String, Any> = LinkedHashMap()
        lastFourDigits?.also { data["lastFourDigits"] = it }
        threeDsStatus?.also { data["threeDsStatus"] = it }
        threeDsZ3?.also { data["threeDsZ3"] = it }
        // This when expression must cover every ThreeDsResult subclass, so adding one fails to
        // compile until it is mapped here. The value repeats each subclass's own flag.
        data["isThreeDsChallengeSucceeded"] =
            when (result) {
                is ThreeDsResult.ChallengeFailed -> false
                is ThreeDsResult.UpdatePaymentFailed -> true
                is ThreeDsResult.SubmitFailed -> true
            }
        when (result) {
            is ThreeDsResult.ChallengeFailed -> analytics.trackEventWithParams(
                "3DS_CHALLENGE",
                result.errorCode,
                result.errorDescription,
                data)
            is ThreeDsResult.UpdatePaymentFailed -> analytics.trackEventWithParams(
                "3DS_UPDATE_PAYMENT",
                result.errorCode,
                result.errorDescription,
                data)
            is ThreeDsResult.SubmitFailed -> analytics.trackEventWithParams(
                "3DS_SUBMIT_ORDER",
                result.errorCode,
                result.errorDescription,
                data)
        }
    }
}
