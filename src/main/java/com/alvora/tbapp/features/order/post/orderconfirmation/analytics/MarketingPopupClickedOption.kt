package com.alvora.tbapp.features.order.post.orderconfirmation.analytics

/**
 * Enumeration of analytic states for user in marketing popup screen. The values relate
 * to type of interaction user performed with the screen buttons.
 */
enum class MarketingPopupClickedOption(val value: String) {
    /** Indication for selection of ‘yes’ option */
    YES("yes"),
    /** Indication for selection of ‘no’ option */
    NO("no"),
    /** Indication for selection of close option */
    CLOSE("close")
}
