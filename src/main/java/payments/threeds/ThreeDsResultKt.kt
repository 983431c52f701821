/*
 * Forwards a ThreeDsResult's code and description to ThreeDsErrorLogger.
 */
package payments.threeds

import app.checkout3.ThreeDsErrorLogger

fun ThreeDsResult.reportError() {
    // The branches repeat because errorCode and errorDescription exist only on each subclass.
    when (this) {
        is ThreeDsResult.ChallengeFailed ->
            ThreeDsErrorLogger.reportError(errorCode, errorDescription)
        is ThreeDsResult.UpdatePaymentFailed ->
            ThreeDsErrorLogger.reportError(errorCode, errorDescription)
        is ThreeDsResult.SubmitFailed ->
            ThreeDsErrorLogger.reportError(errorCode, errorDescription)
    }
}
