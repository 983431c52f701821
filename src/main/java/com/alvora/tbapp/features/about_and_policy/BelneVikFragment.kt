/*
 * Shows the about-and-policy list as Compose content and opens each picked entry in
 * WebViewActivity, passing the entry's URL and its resolved title string as WebViewArgs extras.
 * The fragment is its own click listener, so the screen's item clicks come back to it through
 * AboutPolicyActions. It also sets a white status bar when created and logs a screen view on every
 * resume.
 */
package com.alvora.tbapp.features.about_and_policy

import app.belnevik.AboutPolicyActions
import app.about.BelneVikItem
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.belnevik.AboutPolicyScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentBelneVikLayoutBinding
import com.alvora.tbapp.features.webview.WebViewActivity
import app.extensions.getCachedColor
import app.extensions.setStatusBarColor2
import fragment.BaseFragment
import app.tracking.AnalyticsDispatcher
import webview.WebViewArgs

class BelneVikFragment : BaseFragment(R.layout.fragment_about_and_policy_layout), AboutPolicyActions {

  private val binding by viewBinding(FragmentBelneVikLayoutBinding::bind)

  override fun onAboutPolicyItemClicked(belneVikItem: BelneVikItem) {
    // The title goes in as a resolved string, not a resource id, so the web view screen shows it
    // as given.
    val view = WebViewArgs(
        url = belneVikItem.url,
        title = getString(belneVikItem.itemStringResId)
    )

    val intent = Intent(activity, WebViewActivity::class.java)
      .putExtras(view.toBundle())

    startActivity(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStatusBarColor2(getCachedColor(R.color.white))
  }

  /**
   * Runs on every resume, so coming back from the web view logs the screen again.
   */
  override fun onResume() {
    super.onResume()
    val firebaseScreenId = FirebaseScreenId.TERMS_OF_USE_PAGE.id
    AnalyticsDispatcher.show(requireActivity(), firebaseScreenId)
  }

  override fun onViewCreated(view: View, state: Bundle?) {
    super.onViewCreated(view, state)
    // The listener is this fragment, so list clicks reach onAboutPolicyItemClicked.
    binding.belneVikFragmentCompose.setContent {
      AboutPolicyScreen.showBelneVikScreen(listener = this)
    }
  }
}
