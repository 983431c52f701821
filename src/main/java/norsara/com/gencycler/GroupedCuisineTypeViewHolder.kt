/*
 * Exposes one nested RecyclerView for a cuisine-type row, which is looked up through findView at
 * construction.
 */
package norsara.com.gencycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvora.tbapp.R

class GroupedCuisineTypeViewHolder(view: View) : GencyclerHolder(view) {
    val groupCuisineTypeItemRcv: RecyclerView = findView(R.id.group_cuisine_type_item_rcv)
}
