package app.address4;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Lambda implementation of Function0

public final class OnIndexSelected implements Function0 {

    public final Function1 onSelect;
    public final int index;

    public OnIndexSelected(Function1 onSelect, int index) {
        this.onSelect = onSelect;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The int index is boxed because the Function1 callback takes an object argument.
        Integer data = index;
        onSelect.invoke(data);
        return Unit.INSTANCE;
    }
}
