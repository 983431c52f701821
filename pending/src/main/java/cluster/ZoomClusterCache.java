/*
 * Groups the items of a ClusterCache into clusters for each zoom level and caches each result by
 * zoom. addItems inserts new items and empties the cache, and getClusters computes a zoom's set on
 * a cache miss under a write lock. ClusterPrefetchTask calls getClusters after a random delay. The
 * ClusterCache's quadTree object is the monitor for all access to its items and tree, while the
 * read/write lock guards filling clusterCache2.
 */
package cluster;

import androidx.compose.foundation.lazy.layout.d1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import v.s_2;

public final class ZoomClusterCache<T extends ql.b_2> extends d1_2 {
    public final ClusterCache<T> clusterCache;
    /**
     * Keyed by zoom level, and evictAll drops every entry when new items arrive or when the cache
     * is cleared.
     */
    public final s_2<Integer, Set<? extends ql.a_2<T>>> clusterCache2 = new s_2<>(5);

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ExecutorService executor = Executors.newCachedThreadPool();


    public ZoomClusterCache(final ClusterCache<T> clusterCache) {
        super(4);
        this.clusterCache = clusterCache;
    }

    public final boolean addItems(final Collection<T> items) {
        final ClusterCache<T> clusterCache = this.clusterCache;
        boolean newItem = false;
        // Each item gets a fresh wrapper, but wrappers compare by item, so an item already held is
        // not added again and does not count as new.
        for (T item : items) {
            ClusterCache.ClusterQuadItem<T> quadItem = new ClusterCache.ClusterQuadItem<>(item);
            boolean added;
            synchronized (clusterCache.quadTree) {
                added = clusterCache.items.add(quadItem);
                if (added) {
                    zl.a_2<ClusterCache.ClusterQuadItem<T>> quadTree = clusterCache.quadTree;
                    xl.b_2 point = quadItem.point;
                    // Points that fail the check on quadTree.a stay in the items set but are not
                    // put into the tree.
                    if (quadTree.a.a(point.a, point.b)) {
                        quadTree.a(point.a, point.b, quadItem);
                    }
                }
            }
            if (added) {
                newItem = true;
            }
        }
        // Cached clusters are dropped only when at least one item was new, so repeating an
        // existing batch keeps them.
        if (newItem) {
            clusterCache2.evictAll();
        }
        return newItem;
    }

    public final Set<? extends ql.a_2<T>> getClusters(int zoom) {
        ReentrantReadWriteLock lock = this.lock;
        lock.readLock().lock();
        Set<? extends ql.a_2<T>> results = clusterCache2.get(zoom);
        lock.readLock().unlock();
        // The lookup repeats after the write lock is taken, because another thread may have stored
        // this zoom between the read unlock and the write lock.
        if (results == null) {
            lock.writeLock().lock();
            results = clusterCache2.get(zoom);
            if (results == null) {
                ClusterCache<T> clusterCache = this.clusterCache;
                // The span halves with each zoom step: zoom 0 gives 100 / 1 / 256 = 0.390625 of
                // the unit square, and zoom 2 gives 100 / 4 / 256 = 0.09765625.
                double zoomSpecificSpan = clusterCache.maxClusterSize / Math.pow(2.0, (int) (float) zoom) / 256.0;
                HashSet<ClusterCache.ClusterQuadItem<T>> visitedCandidates = new HashSet<>();
                HashSet<ql.a_2<T>> clusters = new HashSet<>();
                HashMap<ClusterCache.ClusterQuadItem<T>, Double> distanceToCluster = new HashMap<>();
                HashMap<ClusterCache.ClusterQuadItem<T>, StaticCluster<T>> itemToCluster = new HashMap<>();
                synchronized (clusterCache.quadTree) {
                    // Candidates are taken in insertion order, and an item already placed into a
                    // cluster is never used as a centre.
                    for (ClusterCache.ClusterQuadItem<T> candidate : clusterCache.items) {
                        if (visitedCandidates.contains(candidate)) {
                            continue;
                        }
                        xl.b_2 point = candidate.point;
                        double halfSpan = zoomSpecificSpan / 2.0;
                        xl.a_2 searchBounds = new xl.a_2(point.a - halfSpan, point.a + halfSpan, point.b - halfSpan,
                                point.b + halfSpan);
                        ArrayList<ClusterCache.ClusterQuadItem<T>> clusterItems = new ArrayList<>();
                        clusterCache.quadTree.b(searchBounds, clusterItems);
                        if (clusterItems.size() == 1) {
                            // Only the candidate itself is near: it stays on its own
                            clusters.add(candidate);
                            visitedCandidates.add(candidate);
                            distanceToCluster.put(candidate, 0.0);
                            continue;
                        }
                        // The cluster is centred on the candidate's own position, not on the
                        // average of its members.
                        StaticCluster<T> cluster = new StaticCluster<>(candidate.item.getPosition());
                        clusters.add(cluster);
                        for (ClusterCache.ClusterQuadItem<T> clusterItem : clusterItems) {
                            Double existingDistance = distanceToCluster.get(clusterItem);
                            xl.b_2 itemPoint = clusterItem.point;
                            xl.b_2 candidatePoint = candidate.point;
                            double dx = itemPoint.a - candidatePoint.a;
                            double dy = itemPoint.b - candidatePoint.b;
                            double distance = dy * dy + dx * dx;
                            // Squared distances are compared, and on a tie the existing distance
                            // is not smaller, so the item moves to the newer cluster. For example,
                            // an item 0.0004 from an earlier centre and 0.0001 from this one is
                            // removed from the earlier cluster and added here.
                            if (existingDistance != null) {
                                // The item already belongs to a closer cluster
                                if (existingDistance < distance) {
                                    continue;
                                }
                                itemToCluster.get(clusterItem).items.remove(clusterItem.item);
                            }
                            distanceToCluster.put(clusterItem, distance);
                            cluster.items.add(clusterItem.item);
                            itemToCluster.put(clusterItem, cluster);
                        }
                        // Every nearby item is marked visited, including those kept by an earlier,
                        // closer cluster.
                        visitedCandidates.addAll(clusterItems);
                    }
                }
                // The set stored here is the same object that is returned to callers.
                clusterCache2.put(zoom, clusters);
                results = clusters;
            }
            lock.writeLock().unlock();
        }
        return results;
    }

    public final class ClusterPrefetchTask implements Runnable {

        public final int zoom;

        public ClusterPrefetchTask(int zoom) {
            this.zoom = zoom;
        }

        @Override
        public final void run() {
            try {
                // Waits between 500 and 1000 ms. An interrupt ends the wait early, but the
                // clusters are still computed.
                Thread.sleep((long) (500 + Math.random() * 500));
            } catch (final InterruptedException ignored) {
            }
            getClusters(zoom);
        }
    }
}
