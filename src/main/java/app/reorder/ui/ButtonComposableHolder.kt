/*
 * Holds one ComposableLambda, created when the object is initialised, with key 545962946, not
 * tracked, wrapping ComposableFactory(1).
 */
package app.reorder.ui

import app.di.modules.ComposableFactory
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ButtonComposableHolder {
    val buttonComposable: ComposableLambda = composableLambdaInstance(545962946, false, ComposableFactory(1))
}
