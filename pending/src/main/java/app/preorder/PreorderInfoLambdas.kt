/*
 * Holds one shared Compose lambda instance that wraps PreorderInfoLambdaBody.
 */
package app.preorder

object PreorderInfoLambdas {

    @JvmField
    val composableLambda: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(1667385467, false,
        PreorderInfoLambdaBody()
    )
}
