/*
 * Wraps one VoucherInfoUiKtKt.showBarcode call as a two-argument function, so the barcode content
 * can be handed out and run later with a composer.
 */
package voucher;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.order.pre.checkout.models.Barcode;

import androidx.compose.material3.SnackbarHostState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

/**
 * Renders showBarcode with the captured barcode, modifier, coroutine scope and Modifier scope, in
 * that order.
 */
public final class BarcodeButtonContent implements Function2 {
    public final Barcode barcode;
    /**
     * Holds a SnackbarHostState, which showBarcode receives as its second argument.
     */
    public final SnackbarHostState modifier;
    public final CoroutineScope coroutineScope;
    /**
     * A Compose Modifier, passed last before the composer.
     */
    public final androidx.compose.ui.Modifier scope;

    /**
     * The changed argument is dropped; invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public BarcodeButtonContent(Barcode barcode, SnackbarHostState modifier, CoroutineScope coroutineScope, androidx.compose.ui.Modifier scope, int changed) {
        this.barcode = barcode;
        this.modifier = modifier;
        this.coroutineScope = coroutineScope;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composerFactory = (Composer) composer;
        ((Integer) changed).intValue();
        int b = RecomposeScopeImplKt.updateChangedFlags(1);
        // The same four captured values go out on each invoke, so invoking again renders the same
        // barcode.
        VoucherInfoUiKtKt.showBarcode(this.barcode, this.modifier, this.coroutineScope, this.scope, composerFactory, b);
        return kotlin.Unit.INSTANCE;
    }
}
