/*
 * Fills a menu scope from items.a in list order. s0.e_2 entries become labelled, clickable items,
 * s0.i_2 entries go through RemoteActionMenu.addItem, and s0.g_2 entries append b0.c_2.b to
 * scope.a. Any other component type adds nothing.
 */
package app.ui.actions;

import android.content.Context;
import android.os.Build;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionListBuilder implements Function1 {

    public final s0.d_2 items;
    public final Context context;
    public final s0.h_2 state;

    public ActionListBuilder(s0.d_2 items, Context context, s0.h_2 state) {
        this.items = items;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o0) {
        b0.i_2 scope = (b0.i_2) o0;
        List components = items.a;
        int i = 0;
        // The size is read once before the loop, so the list must not change while it is being
        // walked.
        for (int size = components.size(); i < size; i++) {
            s0.b_2 component = (s0.b_2) components.get(i);
            if (component instanceof s0.e_2) {
                s0.e_2 item = (s0.e_2) component;
                ThreadTitleProvider label = new ThreadTitleProvider(item);
                // An item whose c is 0 gets a null icon. Otherwise its icon is a composable lambda
                // wrapping AddressSearchJob.ItemLambda.
                androidx.compose.runtime.internal.ComposableLambdaImpl icon = item.c == 0
                        ? null
                        : new q1.j_2(true, -1930700965, new AddressSearchJob.ItemLambda(item));
                b0.i_2.b(scope, label, icon, new ItemSelectAction(item, state), 6);
            } else if (component instanceof s0.i_2) {
                // Below API 28, s0.i_2 entries are skipped entirely, so older devices can show
                // fewer entries.
                if (Build.VERSION.SDK_INT >= 28) {
                    RemoteActionMenu.addItem(scope, context, (s0.i_2) component);
                }
            } else if (component instanceof s0.g_2) {
                scope.a.add(b0.c_2.b);
            }
        }
        return Unit.INSTANCE;
    }
}
