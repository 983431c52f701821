package registration

/** The hub's answer to a registration: the id it gave it (empty when none was given). */
class RegistrationResult(val registrationId: String)
