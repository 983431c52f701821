package app.extensions;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;
import java.util.concurrent.Executor;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

public final class TabBinder
        implements TabLayoutMediator.TabConfigurationStrategy, ComponentFactory {
    /**
     * source is cast to List in onConfigureTab, so a TabBinder built with anything else throws
     * ClassCastException there. create does not read it.
     */
    public final Object source;

    public TabBinder(Object source) {
        this.source = source;
    }

    public final Object create(ComponentContainer container) {
        // The heartbeat controller's constructor (context, persistence key, heartbeat consumers, user-agent
        // publisher, background executor) is private to the library; its own factory reads the same.
        return DefaultHeartBeatController.component().getFactory().create(container);
    }

    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText((CharSequence) ((List) this.source).get(position));
    }
}
