package app.policy.viewmodel

import androidx.lifecycle.q1_2

/**
 * Declares no members of its own; it only gives these view models a common supertype.
 */
abstract class BaseViewModel : q1_2()
