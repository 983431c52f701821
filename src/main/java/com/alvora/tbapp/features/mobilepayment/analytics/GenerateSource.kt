package com.alvora.tbapp.features.mobilepayment.analytics

/**
 * This enum class defines the values for the 'source' analytics property for the 'Generate Cashier Code' screen
 */
enum class GenerateSource(val source: String) {

    /**
     * refers to the property value when the activity was automatically launched
     * as part of an automatic process, like an automatic call to the 'generate' API
     * because of some type of timeout
     */
    AUTO_GENERATED("auto_generated"),

    /**
     * refers to the property value when the activity was launched by explicit user
     * action to call the 'generate' API
     */
    USER_GENERATED("user_generated")
}
