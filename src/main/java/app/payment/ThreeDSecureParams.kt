/*
 * Holds three 3-D Secure fields, each defaulting to an empty string.
 */
package app.payment

data class ThreeDSecureParams (
    val eci: String = "",
    val cavvUcaf: String = "",
    val trxId: String = "",
)
