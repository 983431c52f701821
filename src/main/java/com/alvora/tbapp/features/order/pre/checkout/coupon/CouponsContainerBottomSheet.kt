/*
 * Bottom sheet that shows CouponOptionsFragment inside its own container. onCreate builds the
 * child and passes it "source" and "was_coupon_added" from the navigation args, and onViewCreated
 * adds it to R.id.fragment_container with slide animations. The fragment lifecycle runs onCreate
 * before onViewCreated, so the child exists by the time it is added.
 */
package com.alvora.tbapp.features.order.pre.checkout.coupon

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.ui.bottomsheet.HeaderBottomSheetFragment
import com.alvora.tbapp.R
import couponoptions.CouponOptionsFragment
import app.coupons.CouponsContainerBottomSheetArgs

class CouponsContainerBottomSheet :
    HeaderBottomSheetFragment(
        layoutResource = R.layout.bottom_sheet_container
    ) {
    /**
     * Assigned in onCreate and read in onViewCreated.
     */
    private lateinit var couponOptionsFragment: CouponOptionsFragment
    private val navArgs: CouponsContainerBottomSheetArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        couponOptionsFragment = CouponOptionsFragment()
        couponOptionsFragment.arguments = Bundle().apply {
            putString("source", navArgs.source)
            putBoolean("was_coupon_added", navArgs.wasCouponAdded)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction().apply {
            addToBackStack(couponOptionsFragment.tag)
            // Set before add so the slide animations apply to this add and to its pop.
            setCustomAnimations(
                R.animator.slide_in,   // enter
                R.animator.slide_out,  // exit (when navigating forward)
                R.animator.slide_in,   // popEnter (when navigating back)
                R.animator.slide_out   // popExit
            )
            add(R.id.fragment_container, couponOptionsFragment)
            commit()
        }
    }
}
