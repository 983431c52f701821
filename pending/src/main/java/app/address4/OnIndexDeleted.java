package app.address4;

import je0.h0_2;

import ve0.a_2;
import ve0.l_2;

// Lambda implementation of Function0

public final class OnIndexDeleted implements a_2 {

    public final l_2 onDelete;
    public final int index;

    public OnIndexDeleted(l_2 onDelete, int index) {
        this.onDelete = onDelete;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The int index is boxed because the l_2 callback takes an object argument.
        Integer data = index;
        onDelete.invoke(data);
        return h0_2.a;
    }
}
