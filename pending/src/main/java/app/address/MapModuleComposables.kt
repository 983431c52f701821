package app.address

import q1.j_2

internal object MapModuleComposables {

    /**
     * Both pass kind 0, so each composes UI instead of building a dependency.
     */
    val firstContent = j_2(false, 18111397, ItemOrDependencyFactory(0))
    val secondContent = j_2(false, 1451582190, MyLocationIconOrFactory(0))
}
