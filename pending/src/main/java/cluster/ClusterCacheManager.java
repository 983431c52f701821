/*
 * Empties the shared cluster data of its ZoomClusterCache. Under the quadTree monitor it clears
 * the item set and resets the tree's d and c fields, then it evicts every per-zoom cluster result.
 * clusterCacheOwner must be set before clearCache is called.
 */
package cluster;

import androidx.compose.foundation.lazy.layout.d1_2;

import java.util.Set;

public final class ClusterCacheManager<T extends ql.b_2> extends d1_2 {
    public ZoomClusterCache clusterCacheOwner;

    public final void clearCache() {
        synchronized (clusterCacheOwner.clusterCache.quadTree) {
            clusterCacheOwner.clusterCache.items.clear();
            var quadTree = clusterCacheOwner.clusterCache.quadTree;
            quadTree.d = null;
            Set items = quadTree.c;
            if (items != null) {
                items.clear();
            }
        }
        // Eviction follows the clear so that no zoom keeps clusters built from removed items.
        clusterCacheOwner.clusterCache2.evictAll();
    }

    public ClusterCacheManager(int i) {
        super(i);
    }
}
