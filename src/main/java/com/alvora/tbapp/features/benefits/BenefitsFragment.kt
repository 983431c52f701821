/*
 * Shows the native benefits screen as a two-tab pager for coupons and points. On view creation it
 * asks the shared view model to load benefits and builds an adapter that starts with no pages. It
 * then links the toolbar, the pager and the tabs, and finally observes the benefits state through
 * BenefitsPagesUpdater, which receives this fragment. Screen views are logged on every resume, and
 * a separate event is logged when the points tab is selected.
 */
package com.alvora.tbapp.features.benefits

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.extensions.BoldTabListener
import app.extensions.TabBinder
import app.tracking.AnalyticsDispatcher
import benefits.BenefitsClickListener
import benefits.BenefitsPagerAdapter
import benefits.BenefitsPagesUpdater
import benefits.BenefitsViewModelBase
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentBenefitsBinding
import io.reactivex.disposables.CompositeDisposable
import debounce.ClickGuard
import org.koin.android.ext.android.inject

class BenefitsFragment : Fragment(R.layout.fragment_benefits) {
    private val binding by viewBinding(FragmentBenefitsBinding::bind)
    private val viewModel by inject<BenefitsViewModelBase>()
    /**
     * Assigned in onViewCreated before the state observer is registered, so reading it before the
     * view exists throws.
     */
    internal lateinit var benefitsAdapter: BenefitsPagerAdapter
    private val disposables = CompositeDisposable()
    @JvmField val clickGuard = ClickGuard()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is logged again each time the user returns to it.
        AnalyticsDispatcher.show(requireActivity(), FirebaseScreenId.MY_BENEFITS_PAGE.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing false requests the non-web-view load, unlike the web-view fragment, which passes
        // true.
        viewModel.loadBenefits(false)

        benefitsAdapter = BenefitsPagerAdapter(this, pages = emptyList())

        with(binding) {
            with(benefitsFragmentToolbar) {
                // The icon is auto-mirrored, so the navigation arrow flips in right-to-left
                // layouts.
                navigationIcon?.isAutoMirrored = true
                setNavigationOnClickListener(
                    BenefitsClickListener(this@BenefitsFragment)
                )
            }
            with(benefitsFragmentViewpager) {
                adapter = benefitsAdapter
                (getChildAt(0) as? RecyclerView)?.overScrollMode =
                    RecyclerView.OVER_SCROLL_NEVER
            }

            val tabsNames = listOf(
                getString(R.string.page_benefits_coupons_tab),
                getString(R.string.page_benefits_points_tab),
            )
            // TabLayoutMediator.attach throws if the ViewPager2 has no adapter, so the adapter
            // assignment above must come first. TabBinder receives the names in coupons, points
            // order.
            TabLayoutMediator(benefitsFragmentTablayout, benefitsFragmentViewpager, TabBinder(tabsNames)).attach()

            with(benefitsFragmentTablayout) {
                addOnTabSelectedListener(BoldTabListener())
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // The check compares the tab's displayed text with the localized string,
                        // so the event depends on the tab text matching that resource.
                        if (tab?.text == getString(R.string.page_benefits_points_tab)) {
                            AnalyticsDispatcher.dispatch(
                                event = AnalyticsEvent(
                                    FirebaseEventName.HAS_CLICKED_POINTS_TAB_IN_BENEFITS.eventName,
                                    arrayOf(TrackerType.FIREBASE_TRACKER_TYPE),
                                )
                            )
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                })
            }
        }

        // The observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not stacked on a later view recreation.
        viewModel.benefitsState()
            .observe(
                viewLifecycleOwner,
                BenefitsPagesUpdater(fragment = this@BenefitsFragment)
            )
    }
}
