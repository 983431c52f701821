package app.home;

import com.alvora.tbapp.features.home.HomeNavigationActivity;

import kotlin.collections.ArraysKt;

public final class ResultLambda implements ve0.a_2 {
    public final int kind;
    public final Object captured;

    public ResultLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // A null title gives null rather than an object.
            case 0:
                String str = ((HomeScreenState) this.captured).title;
                if (str != null) {
                    return new ff0.l_2(str);
                }
                return null;
            // Any other kind expects the activity in captured and passes a mutable list holding
            // only it, together with 2.
            default:
                Object[] parameters = {(HomeNavigationActivity) this.captured};
                cf0.m_2<Object>[] delegates = HomeNavigationActivity.delegates;
                return new gh0.a_2(ArraysKt.toMutableList(parameters), 2);
        }
    }
}
