package app.address.picker;

import je0.h0_2;

import ve0.a_2;

/**
 * Each call dismisses the captured AddressActions.
 */
public final class DismissAction implements a_2 {
    public final AddressActions $sheet;

    public DismissAction(AddressActions addressActions) {
        this.$sheet = addressActions;
    }

    @Override
    public final Object invoke() {
        this.$sheet.dismiss();
        return h0_2.a;
    }
}
