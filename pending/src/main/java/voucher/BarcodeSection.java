package voucher;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.account.models.User;
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode;

import app.lambdas.dh_2;

import if0.h0_2;

import ve0.p_2;

/**
 * Field names do not match their contents: label holds the Barcode, enabled the User, and title
 * the click action. Arguments reach showVoucherContent in constructor order.
 */
public final class BarcodeSection implements p_2 {
    public final String barcode;
    public final User enabled;
    public final Barcode label;
    public final dh_2 modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final h0_2 coroutineScope;
    public final String scope;
    public final ve0.a_2 title;

    public BarcodeSection(String barcode, Barcode label, User enabled, boolean firstFlag, boolean secondFlag, dh_2 modifier, h0_2 coroutineScope, String scope, ve0.a_2 title, int changed) {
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

    @Override // ve0.p_2
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        ((Integer) changed).intValue();
        // The fixed 196609 is used whatever either changed value was.
        int b = i3_2.b(196609);
        VoucherInfoUiKt.showVoucherContent(this.barcode, this.label, this.enabled, this.firstFlag, this.secondFlag, this.modifier, this.coroutineScope, this.scope, this.title, composerFactory, b);
        return je0.h0_2.a;
    }
}
