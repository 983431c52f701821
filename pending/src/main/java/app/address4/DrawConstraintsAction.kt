package app.address4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DrawConstraintsAction(
    private val measureHelper: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Semantics block that hands the measure helper to the receiver as its design info provider.
        receiver.designInfoProvider = measureHelper
    }
}
