/*
 * Contract for reporting a failed multi pass load and the click on its try again button.
 */
package orderconfirmation

interface MultiPassAnalytics {
    fun trackTryAgainClick(orderId: Int, pageSource: String)
    fun trackFailedLoad(orderId: Int, pageSource: String)
}
