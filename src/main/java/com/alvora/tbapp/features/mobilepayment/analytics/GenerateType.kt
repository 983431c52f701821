package com.alvora.tbapp.features.mobilepayment.analytics

/**
 * This enum class defines the values for the ‘type’ analytics property for the 'Generate Cashier Code' screen
 */
enum class GenerateType(val type: String) {

    /**
     * When the barcode times out
     */
    TIMEOUT("timeout"),

    /**
     * Occurs when the user resets the code
     */
    USER_RESET_CODE("user_reset_code"),

    /**
     * Occurs when the user selects another card
     */
    SWITCHED_CARD("switched_card"),

    /**
     * Occurs when an automatic barcode generation is initiated by clicking on the Mobile Payment action button
     */
    MOBILE_PAYMENT_CLICK("mobile_payment_click"),

    /**
     * Occurs when the user retries after an error.
     */
    RETRY("retry")
}
