/*
 * Builds four ComposableLambdaHolder values once, each wrapping branch 0 of a different
 * multi-branch lambda class under its own numeric key.
 */
package app.moneycard.limits

import app.ui.runtime.ComposableLambdaHolder

/**
 * Stable composable lambda references shared across recompositions.
 */
object ComposableLambdas {
    @JvmField
    val defaultTextLambda = ComposableLambdaHolder(false, 1188916240, RestaurantListLambda(0, 0.toByte()))

    @JvmField
    val headerLambda = ComposableLambdaHolder(false, -112196409, DependencyFactoryLambda(0, 0.toByte()))

    @JvmField
    val contextLambda = ComposableLambdaHolder(false, -1343488952, ContextServiceLambda(0, 0.toByte()))

    /**
     * CurrencyServiceLambda takes the branch number directly, so this 0 selects its shekel-sign
     * text.
     */
    @JvmField
    val shekelLambda = ComposableLambdaHolder(false, 24672087, CurrencyServiceLambda(0))
}
