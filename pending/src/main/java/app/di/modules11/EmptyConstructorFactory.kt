package app.di.modules11

import analytics.firebase.FirebaseClickTracker

/**
 * FirebaseClickTracker needs nothing from the scope, so it is constructed directly.
 */
class EmptyConstructorFactory : (kh0.a_2, gh0.a_2) -> Any? {
    override fun invoke(scope: kh0.a_2, parametersHolder: gh0.a_2): Any? {
        return FirebaseClickTracker()
    }
}
