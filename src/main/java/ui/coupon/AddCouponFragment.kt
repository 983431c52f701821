/*
 * Shows a screen for typing a coupon code and submitting it to a view model shared with the host
 * activity. onCreate builds the keyboard helper and resolves a color, and onViewCreated wires back
 * navigation, text validation, the keyboard action and a Compose button. submitCoupon sends the
 * text to viewModel.addCoupon, and the outcome comes back through addCouponResult into
 * ResultObserver. onResume opens the keyboard and onPause closes it and resets the field, so
 * keyboardHelper must already be set by onCreate.
 */
package ui.coupon

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentAddCouponBinding
import app.coupons.CouponsViewModelBase
import app.extensions.TextChangedListener
import fragment.BaseFragment
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableSharedFlow
import flows.LifecycleFlowCollector
import clicks.SingleClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import keyboard.KeyboardHelper
import utils.getInputMethodManager
import by.kirich1409.viewbindingdelegate.viewBinding

class AddCouponFragment : BaseFragment(R.layout.fragment_add_coupon) {

    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view.
     */
    internal val viewModel: CouponsViewModelBase by activityViewModel()

    internal val binding by viewBinding(FragmentAddCouponBinding::bind)

    /**
     * Assigned in onCreate, which runs before onViewCreated, onResume and onPause, so their uses
     * find it set.
     */
    internal lateinit var keyboardHelper: KeyboardHelper

    /**
     * Reading this before onCreate assigns it throws IllegalStateException.
     */
    private var progressIndicatorDoneColor: Int by Delegates.notNull()

    init {
        // The created flow is never stored or used.
        MutableSharedFlow<Unit>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inputMethodManager = getInputMethodManager(requireActivity())
        keyboardHelper = KeyboardHelper(inputMethodManager)

        progressIndicatorDoneColor = ContextCompat.getColor(requireContext(), R.color.tealish_green)

        // Renders the drawable into a bitmap unless it already is one; the bitmap is not kept.
        ContextCompat.getDrawable(
            requireContext(), R.drawable.ic_done_white_24dp
        )!!.apply {
            if (this is BitmapDrawable && bitmap != null) {
                return@apply
            }

            // A drawable without an intrinsic size reports zero or less, so a 1x1 bitmap is used
            // and createBitmap never gets a non-positive size.
            val bitmap = if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(bitmap)
            // Without matching bounds, draw would paint at the drawable's previous bounds instead
            // of filling the canvas.
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
        }
    }

    override fun onPause() {
        super.onPause()
        keyboardHelper.hideKeyboard(binding.root)
        binding.addCouponPageCouponInputLayout.isErrorEnabled = false
        // setText fires the text-changed listener added in onViewCreated, so the validator also
        // runs on the emptied text.
        binding.addCouponPageCouponInput.setText("")
    }

    override fun onResume() {
        super.onResume()
        keyboardHelper.inputMethodManager.showSoftInput(binding.root, 0)
        binding.addCouponPageCouponInput.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            addCouponFragmentNavigationBackImage.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(view: View) {
                    keyboardHelper.hideKeyboard(binding.root)
                    parentFragmentManager.popBackStack()
                }
            }
            )

            addCouponPageCouponInput.addTextChangedListener(
                TextChangedListener(
                    TextInputValidator(binding, this@AddCouponFragment)
                )
            )

            addCouponPageCouponInput.setOnEditorActionListener(
                CouponEditorActionListener(this@AddCouponFragment)
            )
            // The Compose button replaces this view; each couponButtonEnabled emission resets the
            // content with the new enabled state.
            addCouponPageAddCouponButton.isVisible = false
            LifecycleFlowCollector(viewLifecycleOwner, viewModel.couponButtonEnabled) { enabled ->
                addCouponPageAddCouponButtonCompose.setContent {
                    CouponSheetContent(onSheetContinueClicked = { submitCoupon() }, isButtonEnabled = enabled)
                }
            }
        }
        // A new ResultObserver is built for every emitted result.
        viewModel.addCouponResult.observe(
            viewLifecycleOwner,
            { ResultObserver(this, 0).invoke(it) }
        )
    }

    class SubmitClickListener(private val fragment: AddCouponFragment) : SingleClickListener() {
        override fun onSingleClick(view: View) {
            fragment.submitCoupon()
        }
    }

    /**
     * Disables both buttons before sending, so a second tap can't resubmit until the view model
     * enables the button again. The text is passed untrimmed.
     */
    internal fun submitCoupon() {
        binding.addCouponPageAddCouponButton.isEnabled = false
        viewModel.setCouponButtonEnabled(false)
        viewModel.addCoupon(couponId = binding.addCouponPageCouponInput.text.toString())
    }
}
