package app.extensions

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Makes the selected tab's title bold and sets it back to normal when the tab is unselected.
 * */
internal open class BoldTabListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.view?.getChildAt(1) as? TextView)?.let {
            it.setTypeface(it.typeface, Typeface.BOLD)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        (tab?.view?.getChildAt(1) as? TextView)?.let {
            // A NORMAL face is derived first, because passing the current bold face with NORMAL
            // alone would keep it bold.
            it.setTypeface(Typeface.create(it.typeface, Typeface.NORMAL), Typeface.NORMAL)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
