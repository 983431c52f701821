/*
 * Represents a cluster with a fixed LatLng centre and an insertion-ordered set of items, whose
 * size is its item count. Two clusters are equal only when both the centre and the item set are
 * equal.
 */
package cluster;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class StaticCluster<T extends ql.b_2> implements ql.a_2<T> {
    public final LatLng position;
    /**
     * ZoomClusterCache fills this set directly, and removes items from it when they move to a
     * closer cluster.
     */
    public final LinkedHashSet<T> items = new LinkedHashSet<>();

    public StaticCluster(LatLng position) {
        this.position = position;
    }

    @Override
    public final LatLng getPosition() {
        return position;
    }

    @Override
    public final int getSize() {
        return items.size();
    }

    @Override
    public final Collection<T> b() {
        return items;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof StaticCluster) {
            final StaticCluster<?> staticCluster = (StaticCluster<?>) other;
            return staticCluster.position.equals(position) && staticCluster.items.equals(items);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash adds both parts, so its value changes whenever items are added or removed.
        return position.hashCode() + items.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticCluster{" +
                "mCenter=" + position +
                ", mItems.size=" + items.size() +
                '}';
    }
}
