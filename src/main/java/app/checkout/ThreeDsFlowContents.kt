/*
 * Exposes one shared composable lambda whose body is ContentLambda of kind 0.
 */
package app.checkout

object ThreeDsFlowContents {
    @JvmField
    val content: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1832412758, false, ContentLambda(0))
}
