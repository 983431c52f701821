package app.address4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class DrawConstraintsAction(
    private val measureHelper: c4.y_2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Semantics block that hands the receiver and the measure helper to c4.b0_2.a.
        c4.b0_2.a(receiver, measureHelper)
    }
}
