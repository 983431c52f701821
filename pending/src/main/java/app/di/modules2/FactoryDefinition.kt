package app.di.modules2

import homenavigation.DefaultHomeNavigationListener

class FactoryDefinition : Function2<kh0.a_2, gh0.a_2, Any> {
    /**
     * Neither argument is used; each call creates a new DefaultHomeNavigationListener.
     */
    override fun invoke(
        p1: kh0.a_2,
        p2: gh0.a_2,
    ): Any = DefaultHomeNavigationListener()
}
