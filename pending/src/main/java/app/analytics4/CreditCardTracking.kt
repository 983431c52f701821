package app.analytics4

import je0.h0_2

interface CreditCardTracking {
    /**
     * screenSource is sent as the screen-source parameter of the event.
     */
    fun trackAddCreditCardClick(screenSource: String): h0_2
    fun reset()
}
