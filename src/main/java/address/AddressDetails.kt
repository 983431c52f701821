package address

/**
 * The address details the user fills in at checkout (apartment, floor, entrance, comments and the
 * contact phone), submitted with the order.
 */
data class AddressDetails(
    val apartment: String = "",
    val floor: String = "",
    val entrance: String = "",
    val comments: String = "",
    val phoneNumber: String = "",
    val phoneCountryCode: String = "",
    val phoneRegionCode: String = "",
) {
    /** The apartment under the name the order's address uses. */
    val apartmentNumber: String
        get() = apartment

    /** The phone's country calling code, the prefix the phone formatter takes. */
    val phoneNumberPrefix: String
        get() = phoneCountryCode
}
