package errors

import app.flowstate.ErrorCause

/**
 * The address could not be updated: it has no server id yet, or the server returned no address.
 */
class AddressError : ErrorCause()
