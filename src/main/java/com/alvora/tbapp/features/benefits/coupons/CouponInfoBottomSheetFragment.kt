/*
 * Shows a bottom sheet with the coupon's limitation text. The text comes from the navigation
 * argument couponInfo and is rendered as HTML, and a fixed string resource stands in when the
 * argument is null or empty. The view binding is built by hand, and onViewCreated wires the close
 * button to dismiss the sheet before it fills in the text.
 */
package com.alvora.tbapp.features.benefits.coupons

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.navArgs
import base.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import databinding.BottomSheetCouponInfoBinding
import databinding.BottomSheetHeaderBinding
import listeners.OnSingleClickListener
import navargs.CouponInfoBottomSheetFragmentArgs

class CouponInfoBottomSheetFragment :
  BaseBottomSheetFragment(R.layout.bottom_sheet_coupon_info, R.string.page_coupon_info_title) {
  // region properties

  // Binds the views of the layout, failing on the first missing one
  private val binding: BottomSheetCouponInfoBinding by viewBinding({ rootView: View ->
    var missingId = R.id.bottom_sheet_coupon_info_close_button
    val closeButton = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.bottom_sheet_coupon_info_close_button)
    if (closeButton != null) {
      missingId = R.id.bottom_sheet_coupon_info_header
      val header: View? = ViewBindings.findChildViewById<View>(rootView, R.id.bottom_sheet_coupon_info_header)
      if (header != null) {
        BottomSheetHeaderBinding.bind(header)
        missingId = R.id.bottom_sheet_coupon_info_text_view
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.bottom_sheet_coupon_info_text_view)
        if (textView != null) {
          return@viewBinding BottomSheetCouponInfoBinding(closeButton, textView)
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
  })

  private val args: CouponInfoBottomSheetFragmentArgs by navArgs()

  // endregion

  // region functions

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupClickListeners()
    // takeIf turns an empty string into null, so both the null and the empty case reach the
    // fallback text.
    val couponInfo = args.couponInfo?.takeIf { it.isNotEmpty() }
      ?: getString(R.string.page_coupon_info_no_coupon_limitation)
    binding.bottomSheetCouponInfoTextView.text =
      HtmlCompat.fromHtml(couponInfo, HtmlCompat.FROM_HTML_MODE_COMPACT)
  }

  private fun setupClickListeners() {
    binding.bottomSheetCouponInfoCloseButton.setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(v: View) {
        dismiss()
      }
    })
  }

  // endregion
}
