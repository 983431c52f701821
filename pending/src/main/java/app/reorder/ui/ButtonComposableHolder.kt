package app.reorder.ui

import app.di.modules.ComposableFactory
import q1.j_2

object ButtonComposableHolder {
    /**
     * Created once with the object, so every use shares the same ComposableFactory(1).
     */
    val buttonComposable: j_2 = j_2(false, 545962946, ComposableFactory(1))
}
