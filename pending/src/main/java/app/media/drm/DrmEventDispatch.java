/*
 * Declares only the DrmEventInfo holder, which bundles a listener list, an int priority and a
 * media period id in final fields.
 */
package app.media.drm;

import java.util.concurrent.CopyOnWriteArrayList;

import app.map.listeners.y_2;

public interface DrmEventDispatch {

    final class DrmEventInfo {

        /**
         * A CopyOnWriteArrayList lets callers iterate listeners while others are added or removed,
         * with each iterator seeing a snapshot.
         */
        public final CopyOnWriteArrayList<DrmListenerEntry> listeners;

        public final int priority;

        public final y_2.b_2 mediaPeriodId;

        public static final class DrmListenerEntry {
            public Object listener;
        }

        public DrmEventInfo() {
            this(new CopyOnWriteArrayList<>(), 0, null);
        }

        public DrmEventInfo(
                CopyOnWriteArrayList<DrmListenerEntry> listenerAndHandlers,
                int windowIndex,
                y_2.b_2 mediaPeriodId) {
            this.listeners = listenerAndHandlers;
            this.priority = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

    }

}
