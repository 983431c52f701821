/*
 * Pairs a RecyclerView pager with a DotsIndicator, and reads the same marketing_banner_layout ids
 * as GroupMarketingBannersViewHolder, so one layout can back either holder.
 */
package norsara.com.gencycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvora.tbapp.R
import com.alvora.tbapp.views.recyclerview.DotsIndicator

class IxdeTraResponseViewHolder(view: View) : GencyclerHolder(view) {
    val ixdeTraLayoutViewPager: RecyclerView = findView(R.id.marketing_banner_layout_view_pager)
    val ixdeTraLayoutPageIndicator: DotsIndicator = findView(R.id.marketing_banner_layout_page_indicator)
}
