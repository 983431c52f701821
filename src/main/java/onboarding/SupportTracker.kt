package onboarding

/**
 * Records that the user asked for support from onboarding.
 */
fun interface SupportTracker {
    fun onSupportClicked()
}
