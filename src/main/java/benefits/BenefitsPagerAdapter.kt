package benefits

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The benefits screen's pages, one a tab, in tab order; [pages] is replaced when the benefits arrive. */
class BenefitsPagerAdapter(fragment: Fragment, var pages: List<() -> Fragment>) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = pages.size

    override fun createFragment(position: Int) = pages[position]()
}
