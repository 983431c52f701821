/*
 * Creates a new MutableState on each call, starting at emptySearchText(). Structural equality
 * means that writing a value equal to the current one does not notify readers.
 */
package onboarding.location.compose;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyAddressStateSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(
                LocationOnboardingKt.emptySearchText(), SnapshotStateKt.structuralEqualityPolicy());
    }
}
