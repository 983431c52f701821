package params

/**
 * Builds the one-entry parameter maps that analytics events carry.
 */
object SearchParamMap {
    /** A map holding [value] under [key]; a null value is kept as null. */
    @JvmStatic
    fun of(key: String, value: Any?): Map<String, Any?> = hashMapOf(key to value)

    /** The same map as [of], for callers that name the value a string value. */
    @JvmStatic
    fun create(key: String, stringValue: Any?): Map<String, Any?> = of(key, stringValue)
}
