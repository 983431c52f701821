/*
 * Holds each clusterable item once, both in an insertion-ordered set and in a spatial tree over
 * the unit square, for ZoomClusterCache to group by zoom level. Each item is wrapped in a
 * ClusterQuadItem that projects its LatLng to a point in that square. A wrapper compares equal to
 * any other wrapper of an equal item, so duplicates collapse in the set.
 */
package cluster;

import androidx.compose.foundation.lazy.layout.d1_2;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ClusterCache<T extends ql.b_2> extends d1_2 {
    /**
     * ZoomClusterCache reads this as the numerator of its per-zoom search span.
     */
    public final int maxClusterSize = 100;
    public final LinkedHashSet<ClusterQuadItem<T>> items = new LinkedHashSet<>();
    /**
     * Bounds of 0 to 1 on both axes match the range of the projected points.
     */
    public final zl.a_2<ClusterQuadItem<T>> quadTree = new zl.a_2<>(new xl.a_2(0, 1, 0, 1), 0);

    public ClusterCache() {
        super(4);
    }

    public static final class ClusterQuadItem<T extends ql.b_2> implements zl.a_2.a_3, ql.a_2<T> {

        public final LatLng position;
        public final yl.a_2 point;
        public final T item;
        public final Set<T> items;

        public ClusterQuadItem(ql.b_2 item) {
            this.item = (T) item;
            this.position = item.getPosition();
            // Projects the position onto the unit square (Web Mercator)
            final double x = 0.5 + position.longitude / 360;
            double sinLat = Math.sin(Math.toRadians(position.latitude));
            // Latitude 0 gives sinLat 0 and y 0.5, longitude 0 gives x 0.5, and longitude 180
            // gives x 1.0. Positive latitudes give y below 0.5, so north lies toward 0.
            final double y = 0.5 + 0.5 * Math.log((1 + sinLat) / (1 - sinLat)) / (-(2 * Math.PI));
            point = new yl.a_2(x * 1, y * 1);
            // A lone item reports itself as a one-element cluster, which matches getSize returning
            // 1.
            items = Collections.singleton(this.item);
        }

        public ClusterQuadItem() {
            throw null;
        }

        @Override
        public final yl.a_2 a() {
            return point;
        }

        @Override
        public final LatLng getPosition() {
            return position;
        }

        @Override
        public final int getSize() {
            return 1;
        }

        @Override
        public final Collection<T> b() {
            return items;
        }

        @Override
        public final boolean equals(Object other) {
            if (!(other instanceof ClusterQuadItem)) {
                return false;
            }
            // Equality and hashCode depend only on the wrapped item, so the items set rejects a
            // second wrapper for the same item.
            return ((ClusterQuadItem<?>) other).item.equals(item);
        }

        @Override
        public final int hashCode() {
            return item.hashCode();
        }
    }
}
