package app.rate.ui

import app.composelambda.ComposableLambda
import app.contentlambdas.DefaultContentLambda

internal object RateOrderComposables {

    /**
     * Built once when the object initialises and shared by every use.
     */
    val defaultContent = ComposableLambda(
        false,
        -809127951,
        DefaultContentLambda(1),
    )
}
