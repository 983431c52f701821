package norsara.com.gencycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvora.tbapp.R
import com.alvora.tbapp.views.recyclerview.DotsIndicator

/**
 * Resolves the same view ids as IxdeTraResponseViewHolder, so layouts must define both.
 */
class GroupMarketingBannersViewHolder(view: View) : GencyclerHolder(view) {
    val ixdeTraLayoutViewPager: RecyclerView = findView(R.id.marketing_banner_layout_view_pager)
    val ixdeTraLayoutPageIndicator: DotsIndicator = findView(R.id.marketing_banner_layout_page_indicator)
}
