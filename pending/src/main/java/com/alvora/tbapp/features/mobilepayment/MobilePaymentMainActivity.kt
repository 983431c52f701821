package com.alvora.tbapp.features.mobilepayment

import analytics.AnalyticsHelper
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelLazy
import base.BaseActivity
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import components.TopBar
import contextwrapper.BaseContextWrapper
import databinding.MobilePaymentBinding
import di.ScopeUtils
import factory.ViewModelFactories
import flow.LifecycleFlowObserver
import keyboard.KeyboardHelper
import screentracking.ScreenTracker
import toolbar.ToolbarActions
import utils.ViewUtils
import viewmodel.MobilePaymentViewModel

class MobilePaymentMainActivity : BaseActivity() {
    lateinit var binding: MobilePaymentBinding
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(BaseContextWrapper.wrap(base))
    }

    private val fragmentHolderId: Int = R.id.mobile_payment_activity_fragment_holder

    /**
     * Created on first access through a factory bound to this activity's scope, and kept in
     * viewModelStore so it survives configuration changes.
     */
    private val viewModel: MobilePaymentViewModel by ScopeUtils.getScope(this).let { scope ->
        ViewModelLazy(
            MobilePaymentViewModel::class,
            { viewModelStore },
            { ViewModelFactories.create(this, MobilePaymentViewModel::class, null, scope) }
        )
    }

    lateinit var keyboardHelper: KeyboardHelper

    /**
     * Registered while the activity is being constructed, because the Activity Result API rejects
     * registration after the activity has started. Only RESULT_OK is reported as success.
     */
    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            viewModel.handleResult(result.resultCode == Activity.RESULT_OK)
        }
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_mobile_payment, null, false)
        // Fails fast with the resource name if the compose view is missing from the layout.
        val composeView = ViewUtils.findChildViewById(R.id.mobile_payment_activity_compose_view, view) as ComposeView?
        if (composeView == null) {
            val resourceName = view.resources.getResourceName(R.id.mobile_payment_activity_compose_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout root must be a CoordinatorLayout, or this cast throws.
        val layout = view as CoordinatorLayout
        binding = MobilePaymentBinding(layout, composeView)
        setContentView(layout)

        keyboardHelper = KeyboardHelper(ViewUtils.inputMethodManager(this))

        analyticsHelper = AnalyticsHelper(this)

        binding.composeView.setContent {
            TopBar(
                title = stringResource(R.string.page_mobile_payment_restaurants_header),
                navigationAction = ToolbarActions.back { finish() }
            )
        }

        // Null emissions are skipped, and each request is launched through the launcher registered
        // above.
        LifecycleFlowObserver(this, viewModel.intentSenderRequest) { request ->
            request?.let { intentSenderLauncher.launch(it) }
        }
    }

    override fun onDestroy() {
        (keyboardHelper.inputMethodManager as InputMethodManager).hideSoftInputFromWindow(window.decorView.windowToken, 0)
        viewModel.release()
        super.onDestroy()
    }

    override fun getFragmentHolderId() = fragmentHolderId

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen records another view.
        ScreenTracker.trackScreen(this, FirebaseScreenId.MOBILE_PAYMENT_PAGE.id)
    }

    override fun getActivityResultLauncher(): ActivityResultLauncher<IntentSenderRequest> {
        return intentSenderLauncher
    }
}
