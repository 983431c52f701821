/*
 * Exposes one nested RecyclerView for a grouped restaurants row, which is resolved through
 * findView at construction.
 */
package norsara.com.gencycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvora.tbapp.R

class GroupedRestaurantsViewHolder (view: View) : GencyclerHolder(view) {
    val groupRestaurantsItemRcv: RecyclerView = findView(R.id.group_restaurants_item_rcv)
}
