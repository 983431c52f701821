package app.extensions;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;
import java.util.concurrent.Executor;

import oi.y_2;
import oi.z_2;

public final class TabBinder
        implements TabLayoutMediator.TabConfigurationStrategy, oi.e_2 {
    /**
     * source is cast to y_2 in b and to List in onConfigureTab, so each instance serves only one
     * role. Calling the other method throws ClassCastException.
     */
    public final Object source;

    public TabBinder(Object source) {
        this.source = source;
    }

    public final Object b(z_2 container) {
        y_2 executor = (y_2) this.source;
        return new mj.e_2(container.get(Context.class),
                container.get(di.f_2.class).f(),
                container.a(y_2.a(mj.f_2.class)),
                container.e(yk.g_2.class),
                (Executor) container.c(executor));
    }

    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.a((CharSequence) ((List) this.source).get(position));
    }
}
