package app.home;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import je0.h0_2;
import je0.k;
import je0.p_2;

public final class ListOrEmptyLambda implements ve0.a_2 {
    public final int kind;
    public final Object captured;

    public ListOrEmptyLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Never returns null: a missing pair or a null first component yields a new empty
                // ArrayList.
                p_2 value = (p_2) ((k) ((HomeScreenState) this.captured).results).getValue();
                List list = value != null ? (List) value.a : null;
                return list == null ? new ArrayList() : list;
            // Any kind other than 0 expects a MutableState and sets it to false.
            default:
                ((MutableState) this.captured).setValue(Boolean.FALSE);
                return h0_2.a;
        }
    }
}
