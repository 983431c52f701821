/*
 * Calls dismiss on the captured AddressActions each time it is invoked, then returns
 * Unit.INSTANCE.
 */
package app.address.picker;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final AddressActions $sheet;

    public DismissAction(AddressActions addressActions) {
        this.$sheet = addressActions;
    }

    @Override
    public final Object invoke() {
        this.$sheet.dismiss();
        return Unit.INSTANCE;
    }
}
