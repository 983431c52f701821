/*
 * Tells the shared coupons view model which screen opened the sheet, then asks it for the options
 * list. The compose UI reports each pick back through onOptionSelected, which either swaps in
 * another page of the same container or asks the view model to remove the coupon. onSuccess closes
 * the enclosing sheet and onError shows the message in a snackbar.
 */
package couponoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.coupon.actions.CouponOptionsCallbacks
import app.coupon.options.CouponOptionsUi
import app.coupons.CouponsViewModelBase
import app.coupons.model.CouponOption
import com.alvora.tbapp.R
import features.coupons.CouponsFragment
import norsara.com.core.views.snackBar
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.coupon.AddCouponFragment

/**
 * The coupon sheet's first page: enter a code (type 0), the user's coupons (type 1), or remove the applied
 * coupon (type 2). Its arguments are the sheet's: "source" (the screen that opened it) and "was_coupon_added".
 */
class CouponOptionsFragment : Fragment(), CouponOptionsCallbacks {

    /**
     * Scoped to the activity, so this page shares one instance with anything else in the activity
     * that asks for it the same way.
     */
    private val viewModel: CouponsViewModelBase by activityViewModel()

    /**
     * Read from the arguments on each access; missing arguments or a missing key both give false.
     */
    private val wasCouponAdded get() = arguments?.getBoolean("was_coupon_added") ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing source is passed on as an empty string.
        viewModel.setScreenSource(arguments?.getString("source").orEmpty())
        // Fetched in onCreate rather than onCreateView, so returning from a back-stacked page
        // rebuilds the view without fetching again.
        viewModel.fetchOptionsList(wasCouponAdded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { CouponOptionsUi(viewModel, wasCouponAdded, this@CouponOptionsFragment) }
        }

    /**
     * The selection is handled with the view model the UI passes in, not this fragment's field.
     */
    override fun onOptionSelected(option: CouponOption, viewModel: CouponsViewModelBase) {
        when (option.type) {
            0 -> open(AddCouponFragment())
            // Every other type, including 2, goes to removeCoupon.
            1 -> open(CouponsFragment())
            else -> viewModel.removeCoupon()
        }
    }

    /** The next page replaces this one in the sheet; back returns here. */
    private fun open(page: Fragment) {
        // parentFragmentManager is the manager that holds this page, so the next page takes this
        // one's place in the same fragment_container.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.animator.slide_in, R.animator.slide_out, R.animator.slide_in, R.animator.slide_out)
            .replace(R.id.fragment_container, page)
            .addToBackStack(null)
            .commit()
    }

    /**
     * If the parent is not a DialogFragment, nothing is dismissed.
     */
    override fun onSuccess() {
        (parentFragment as? DialogFragment)?.dismiss()
    }

    override fun onError(message: String) {
        // Without a view, for example after onDestroyView, the message is not shown.
        view?.snackBar(message)
    }
}
