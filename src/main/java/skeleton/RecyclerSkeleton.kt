package skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A list's placeholder while its first page loads: [show] gives [recyclerView] [Builder.skeletonItemsCount] rows of
 * [Builder.layoutItem] in place of [actualAdapter], which the caller puts back once it has rows. The shimmer settings
 * only count with [Builder.isShimmerEnabled]; this draws the rows without shimmer.
 */
class RecyclerSkeleton(builder: Builder) {
    val recyclerView: RecyclerView = builder.recyclerView
    val actualAdapter: RecyclerView.Adapter<*>? = builder.adapter
    private val skeletonAdapter = SkeletonAdapter(builder.layoutItem, builder.skeletonItemsCount)

    fun show() {
        recyclerView.adapter = skeletonAdapter
    }

    class Builder(val recyclerView: RecyclerView) {
        var adapter: RecyclerView.Adapter<*>? = null
        @LayoutRes var layoutItem: Int = 0
        var isShimmerEnabled: Boolean = true
        var shimmerColor: Int = 0
        var shimmerAngle: Int = 20
        var highlightColor: Int = 0
        var shimmerDuration: Int = 1000
        var skeletonItemsCount: Int = 10
    }

    private class SkeletonAdapter(@LayoutRes private val layout: Int, private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }
}
