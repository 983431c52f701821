/*
 * A Function1 that takes a boxed int index. It launches a ScrollerCoroutine for the stored s0_2
 * value and that index in the stored scope, then returns without waiting.
 */
package restaurant.menu.compose;

import ui.lazy.list.s0_2;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class TabSelectionHandler implements Function1 {
    public final CoroutineScope scope;
    public final s0_2 menuState;

    public TabSelectionHandler(CoroutineScope coroutineScope, s0_2 menuState) {
        this.scope = coroutineScope;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails unboxing with NullPointerException, and a non-Integer argument
        // throws ClassCastException, before anything is launched.
        int intValue = ((Integer) obj).intValue();
        CoroutineScope coroutineScope = this.scope;
        s0_2 menuState = this.menuState;
        ScrollerCoroutine scrollerCoroutine = new ScrollerCoroutine(menuState, intValue, null);
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, scrollerCoroutine);
        return Unit.INSTANCE;
    }
}
