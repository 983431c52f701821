package restaurant.menu.compose

/**
 * Holds a shared composable lambda instance.
 */
internal object CategoryTabsLambdas {
    /**
     * Created once as an object field, so every use shares one lambda instance.
     */
    val tabsLambda = q1.j_2(false, 814125905, CategoryTabsLambdaBody(0))
}
