/*
 * Wraps one VoucherInfoUiKtKt.showVoucherContent call as a two-argument function. It captures the
 * barcode text, the Barcode model, the user, two boolean flags, a snackbar host state, a coroutine
 * scope, a second string and a title action, and replays them with a composer when invoked.
 */
package voucher;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.account.models.User;
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode;

import androidx.compose.material3.SnackbarHostState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class BarcodeSection implements Function2 {
    public final String barcode;
    public final User enabled;
    public final Barcode label;
    public final SnackbarHostState modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final CoroutineScope coroutineScope;
    public final String scope;
    public final kotlin.jvm.functions.Function0 title;

    /**
     * The parameter order matches the showVoucherContent argument order, not the field declaration
     * order; the two Strings, barcode and scope, and the two booleans can be swapped without a
     * compile error.
     */
    public BarcodeSection(String barcode, Barcode label, User enabled, boolean firstFlag, boolean secondFlag, SnackbarHostState modifier, CoroutineScope coroutineScope, String scope, kotlin.jvm.functions.Function0 title, int changed) {
        this.barcode = barcode;
        this.label = label;
        this.enabled = enabled;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.modifier = modifier;
        this.coroutineScope = coroutineScope;
        this.scope = scope;
        this.title = title;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composerFactory = (Composer) composer;
        ((Integer) changed).intValue();
        // The fixed value 196609 goes through updateChangedFlags in place of the changed argument.
        int b = RecomposeScopeImplKt.updateChangedFlags(196609);
        VoucherInfoUiKtKt.showVoucherContent(this.barcode, this.label, this.enabled, this.firstFlag, this.secondFlag, this.modifier, this.coroutineScope, this.scope, this.title, composerFactory, b);
        return kotlin.Unit.INSTANCE;
    }
}
