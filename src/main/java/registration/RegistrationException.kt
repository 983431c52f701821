package registration

/** The hub refused a registration; [code] is its status code. */
class RegistrationException(message: String?, val code: Int) : Exception(message)
