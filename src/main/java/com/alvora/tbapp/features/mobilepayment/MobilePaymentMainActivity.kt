/*
 * Hosts the mobile payment screen: a Compose title bar whose back button finishes the activity,
 * plus a fragment container exposed as containerId. The view model emits intent sender requests
 * through a flow, and each non-null one is launched. The launcher's result goes back to the view
 * model as a success flag through handleResult. Screen tracking runs on every resume, and on
 * destroy the keyboard is hidden and the view model released.
 */
package com.alvora.tbapp.features.mobilepayment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.material3.IconButton
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.base.BaseActivity
import app.ui.form2.drawTitleBar
import androidx.viewbinding.ViewBindings
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import localization.LocaleManager
import databinding.MobilePaymentBinding
import flows.FlowObserver
import keyboard.KeyboardHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class MobilePaymentMainActivity : BaseActivity() {
    lateinit var binding: MobilePaymentBinding
    /**
     * Wraps the base context with LocaleManager.language so resources resolve in that locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.withLocale(base, LocaleManager.language))
    }

    private val fragmentHolderId: Int = R.id.mobile_payment_activity_fragment_holder

    private val viewModel: MobilePaymentViewModel by viewModel()

    lateinit var keyboardHelper: KeyboardHelper

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API requires; RESULT_OK maps to true and any other code to false.
     */
    override val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            viewModel.handleResult(result.resultCode == Activity.RESULT_OK)
        }
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates without a parent and binds by hand; a missing compose view throws with the
        // resource name instead of failing later.
        val view = layoutInflater.inflate(R.layout.activity_mobile_payment, null, false)
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.mobile_payment_activity_compose_view)
        if (composeView == null) {
            val resourceName = view.resources.getResourceName(R.id.mobile_payment_activity_compose_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val layout = view as CoordinatorLayout
        binding = MobilePaymentBinding(layout, composeView)
        setContentView(layout)

        keyboardHelper = KeyboardHelper(getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)

        analyticsHelper = AnalyticsHelper(this)

        binding.composeView.setContent {
            drawTitleBar(
                title = stringResource(R.string.page_mobile_payment_restaurants_header),
                navigationIcon = { IconButton(onClick = { finish() }) { Image(painterResource(R.drawable.ic_arrow_back), null) } }
            )
        }

        // Null emissions are skipped, so the flow can clear its request without launching
        // anything.
        FlowObserver(this, viewModel.intentSenderRequest) { request ->
            request?.let { intentSenderLauncher.launch(it) }
        }
    }

    override fun onDestroy() {
        // Hides the soft keyboard before the view model is released and the window goes away.
        keyboardHelper.inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        viewModel.release()
        super.onDestroy()
    }

    override val containerId get() = fragmentHolderId

    override fun onResume() {
        super.onResume()

        analyticsHelper.trackScreen(FirebaseScreenId.MOBILE_PAYMENT_PAGE.id)
    }

    fun getActivityResultLauncher(): ActivityResultLauncher<IntentSenderRequest> {
        return intentSenderLauncher
    }
}
