package addressform

/** The checkout address form's details; one class with address.AddressDetails. */
typealias AddressDetails = address.AddressDetails
