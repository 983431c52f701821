/*
 * Acts as a no-argument action. On each invoke it creates a new CopyBarcodeToClipboardJob from the
 * captured navigator, barcode, coroutine scope, snackbar host state and context, then hands that
 * job with the same scope to if0.h_2.c.
 */
package voucher;

import android.content.Context;

import com.alvora.tbapp.features.order.pre.checkout.models.Barcode;

import androidx.compose.material3.SnackbarHostState;

import kotlinx.coroutines.CoroutineScope;

import platformview.t1_2;

public final class BarcodeScanAction implements ve0.a_2 {
    public final Barcode barcode;
    public final Context context;
    public final SnackbarHostState modifier;
    public final t1_2 navigator;
    public final CoroutineScope scope;

    public BarcodeScanAction(CoroutineScope scope, t1_2 navigator, Barcode barcode, SnackbarHostState modifier, Context context) {
        this.scope = scope;
        this.navigator = navigator;
        this.barcode = barcode;
        this.modifier = modifier;
        this.context = context;
    }

    @Override // ve0.a_2
    public final Object invoke() {
        // A fresh job, with null as its last argument, is built on each invoke, so no job object
        // carries over between invocations.
        CopyBarcodeToClipboardJob manageBarcode = new CopyBarcodeToClipboardJob(this.navigator, this.barcode, this.scope, this.modifier, this.context, null);
        CoroutineScope coroutineScope = this.scope;
        if0.h_2.c(coroutineScope, null, null, manageBarcode, 3);
        return je0.h0_2.a;
    }
}
