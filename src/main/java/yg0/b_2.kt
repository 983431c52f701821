package yg0

/**
 * Extends a_2, so implementers also get the default M0 lookup.
 */
interface b_2 : a_2 {
    fun g(): org.koin.core.scope.Scope
}
