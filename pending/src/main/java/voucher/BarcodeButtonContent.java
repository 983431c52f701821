package voucher;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.order.pre.checkout.models.Barcode;

import app.lambdas.dh_2;

import if0.h0_2;

import ve0.p_2;

/**
 * Renders showBarcode with the captured barcode, modifier, coroutine scope and x1.j_2 scope, in
 * that order.
 */
public final class BarcodeButtonContent implements p_2 {
    public final Barcode barcode;
    public final dh_2 modifier;
    public final h0_2 coroutineScope;
    public final x1.j_2 scope;

    /**
     * The changed argument is dropped; invoke always passes i3_2.b(1).
     */
    public BarcodeButtonContent(Barcode barcode, dh_2 modifier, h0_2 coroutineScope, x1.j_2 scope, int changed) {
        this.barcode = barcode;
        this.modifier = modifier;
        this.coroutineScope = coroutineScope;
        this.scope = scope;
    }

    @Override // ve0.p_2
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        ((Integer) changed).intValue();
        int b = i3_2.b(1);
        VoucherInfoUiKt.showBarcode(this.barcode, this.modifier, this.coroutineScope, this.scope, composerFactory, b);
        return je0.h0_2.a;
    }
}
