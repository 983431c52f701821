/*
 * Shows a bottom sheet with the coupons terms of use, rendered as HTML from a fixed string
 * resource. It builds its view binding by hand and fails with the name of the first missing view.
 * onViewCreated wires the close button to dismiss the sheet before it sets the text. It reads no
 * navigation arguments, so the sheet shows the same text each time it opens.
 */
package com.alvora.tbapp.features.benefits.coupons

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import base.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import databinding.BottomSheetCouponsTermsOfUseBinding
import databinding.BottomSheetHeaderBinding
import listeners.OnSingleClickListener

class CouponsTermsOfUseBottomSheetFragment :
  BaseBottomSheetFragment(R.layout.bottom_sheet_coupons_terms_of_use, R.string.terms_of_use) {
  // region properties

  // Binds the views of the layout, failing on the first missing one
  private val binding: BottomSheetCouponsTermsOfUseBinding by viewBinding({ rootView: View ->
    var missingId = R.id.bottom_sheet_coupons_terms_of_use_close_button
    val closeButton = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.bottom_sheet_coupons_terms_of_use_close_button)
    if (closeButton != null) {
      missingId = R.id.bottom_sheet_coupons_terms_of_use_header
      val header: View? = ViewBindings.findChildViewById<View>(rootView, R.id.bottom_sheet_coupons_terms_of_use_header)
      if (header != null) {
        BottomSheetHeaderBinding.bind(header)
        missingId = R.id.bottom_sheet_coupons_terms_of_use_text_view
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.bottom_sheet_coupons_terms_of_use_text_view)
        if (textView != null) {
          return@viewBinding BottomSheetCouponsTermsOfUseBinding(closeButton, textView)
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
  })

  // endregion

  // region functions

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupClickListeners()
    // The resource string is parsed as HTML in compact mode, so its markup shows as styled text
    // and not as literal tags.
    binding.bottomSheetCouponsTermsOfUseTextView.text = HtmlCompat.fromHtml(
      getString(R.string.page_coupons_terms_of_use_details),
      HtmlCompat.FROM_HTML_MODE_COMPACT
    )
  }

  private fun setupClickListeners() {
    binding.bottomSheetCouponsTermsOfUseCloseButton.setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(v: View) {
        dismiss()
      }
    })
  }

  // endregion
}
