package app.payments.existing;

import je0.h0_2;

import n3.i0_2;

import ve0.a_2;
import ve0.l_2;

public final class ModalSheetInit implements a_2 {
    public final l_2 onClick;

    public ModalSheetInit(final l_2 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // Each call builds a fresh i0_2 from (null, 0L, 7) and hands it to onClick.
        final i0_2 textValue = new i0_2(null, 0L, 7);
        this.onClick.invoke(textValue);
        return h0_2.a;
    }
}
