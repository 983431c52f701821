package app.lambdas;


public final class StateSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object payload;

    public StateSupplier(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((androidx.compose.material3.SnackbarData) payload).dismiss();
                return kotlin.Unit.INSTANCE;
            default: {
                androidx.compose.foundation.lazy.LazyListState state = (androidx.compose.foundation.lazy.LazyListState) payload;
                // Returns a triple of the scroll-in-progress flag, the first visible item and its
                // scroll offset, read in that order on each call.
                return new kotlin.Triple<>(state.isScrollInProgress(), state.getFirstVisibleItemIndex(), state.getFirstVisibleItemScrollOffset());
            }
        }
    }
}
