package app.dish.ui;

import ve0.l_2;

public final class HalfValueMapper implements l_2 {
    @Override // ve0.l_2
    public final Object invoke(Object value) {
        // Integer division truncates toward zero: 7 gives 3, and -7 gives -3.
        return ((Integer) value).intValue() / 2;
    }
}
