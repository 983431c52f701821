package benefits

import androidx.lifecycle.Observer
import com.alvora.tbapp.features.benefits.BenefitsFragment
import com.alvora.tbapp.features.benefits.BenefitsWebViewFragment
import features.coupons.CouponsFragment

/** Once the user's benefits page is known, fills the pager: the coupons tab, then the points tab (the benefits page). */
class BenefitsPagesUpdater(private val fragment: BenefitsFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.benefitsAdapter.pages = listOf(::CouponsFragment, ::BenefitsWebViewFragment)
        fragment.benefitsAdapter.notifyDataSetChanged()
    }
}
