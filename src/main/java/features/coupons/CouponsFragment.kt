/*
 * Hosts the coupons screen. It requests the user's coupons when the fragment is created, then
 * renders a composable UI that reads state from the view model.
 */
package features.coupons

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentCouponsBinding
import fragment.BaseFragment
import app.coupons2.CouponsFragmentUi
import org.koin.androidx.viewmodel.ext.android.viewModel

class CouponsFragment : BaseFragment(R.layout.fragment_coupons) {

    private val binding by viewBinding(FragmentCouponsBinding::bind)

    private val viewModel: CouponsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching here rather than in onViewCreated avoids a new request when only the view is
        // recreated, such as on back navigation.
        viewModel.fetchUserCoupons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout root serves as a Compose host, so its content is set once the view exists.
        binding.root.setContent {
            CouponsFragmentUi(viewModel)
        }
    }
}
