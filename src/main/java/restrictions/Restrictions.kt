package restrictions

/** The restrictions a config.RestrictionsProvider hands to the feature-flag client. */
class Restrictions
