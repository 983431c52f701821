package app.address4;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Lambda implementation of Function0

public final class OnIndexDeleted implements Function0 {

    public final Function1 onDelete;
    public final int index;

    public OnIndexDeleted(Function1 onDelete, int index) {
        this.onDelete = onDelete;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The int index is boxed because the Function1 callback takes an object argument.
        Integer data = index;
        onDelete.invoke(data);
        return Unit.INSTANCE;
    }
}
