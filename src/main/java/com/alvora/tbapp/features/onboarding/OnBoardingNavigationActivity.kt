/*
 * Hosts the onboarding wizard. It inflates a layout with two Compose areas, one for the wizard and
 * one for an update banner. It keeps the splash screen up until the user is loaded and that load
 * has decided whether to show the address prompt. Extension coroutines for the language, location
 * and login-result steps read and write showAddressPrompt, onBoardingViewModel and the stored
 * completion flag. An update-state flow from baseViewModel decides whether to check for an update,
 * block with a critical dialog, show the banner or close the app. Debug deep links are handled on
 * create and on new intents, unless the launch came from recents.
 */
package com.alvora.tbapp.features.onboarding

import account.SharedAccountUpdateViewModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.base.BaseFragmentActivity
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.EventParam
import com.alvora.tbapp.analytics.trackers.EventType
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.features.appupdate.models.UpdatePriority
import com.alvora.tbapp.features.home.HomeNavigationActivity
import app.viewbinding.OnBoardingBinding
import app.banner.BannerViewBinder
import eventtracking.FirebaseTracker
import observers.FlowObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.system.exitProcess
import app.model.language.LanguageItem
import localization.LocaleManager
import app.logging2.Logger2
import onboarding.OnBoardingViewModelBase
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import preferences.PreferenceDelegate
import rootcheck.RootedDeviceNotice
import app.onboarding.LanguageDialogContent
import app.onboarding.OnBoardingContent
import androidx.compose.runtime.currentComposer
import app.tracking.AnalyticsDispatcher
import app.update2.AppUpdateController
import app.ui.dialog.CriticalUpdateDialog
import updatedialog.updateBannerContent
import app.update3.UpdateCallbacks
import app.ui.update.DownloadDestination
import app.update.coroutines.BaseViewModel

class OnBoardingNavigationActivity : BaseFragmentActivity() {

    lateinit var binding: OnBoardingBinding

    /**
     * Both flags are persisted under these keys, default to false, and back the delegated
     * properties below.
     */
    private val skipOnBoardingPreference = PreferenceDelegate("skip_on_boarding_page_key", false)
    private val rootedDeviceNoticePreference = PreferenceDelegate("rooted_device_notice_key", false)

    /**
     * Set to true by markOnBoardingCompleted, which the location and login steps and
     * finishOnBoarding call.
     */
    private var onBoardingCompleted: Boolean by skipOnBoardingPreference
    private var isRootedDeviceNoticeShown: Boolean by rootedDeviceNoticePreference


    val baseViewModel by viewModel<BaseViewModel>()
    val onBoardingViewModel by viewModel<OnBoardingViewModelBase>()
    private val sharedAccountUpdateViewModel by viewModel<SharedAccountUpdateViewModel>()

    val supportTracker = inject<onboarding.SupportTracker>()

    /**
     * Koin resolves this lazily and passes this activity as the factory parameter on first use,
     * which is setListener in onCreate.
     */
    private val appUpdateController: AppUpdateController by inject {
        parametersOf(this)
    }

    /**
     * Set by the user load in onCreate when a logged-in user has no addresses, and by
     * loginResultCoroutine.
     */
    val showAddressPrompt = mutableStateOf(false)
    val isLoaded = mutableStateOf(false)

    /**
     * Starts true so the splash condition holds; the load coroutine clears it in its finally
     * block.
     */
    val isLoading = mutableStateOf(true)
    override val containerId: Int = -1

    /**
     * Any result other than RESULT_OK, including backing out, reports a cancelled update to
     * baseViewModel.
     */
    override val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode != RESULT_OK) {
            baseViewModel.onUpdateCancelled()
        }
    }

    private val pendingState = MutableStateFlow<String?>(null)

    /** The last location permission answer for the location step; it resets it to null once handled. */
    val locationPermissionResult = MutableStateFlow<Boolean?>(null)

    /**
     * Whatever the result code, the pending value is cleared.
     */
    override val permissionLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        pendingState.value = null
    }

    /**
     * The result code is ignored: every return from login shows the address prompt and marks
     * onboarding complete.
     */
    val loginResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        lifecycleScope.launch { loginResultCoroutine() }
    }


    @Composable
    fun LanguageDialog(
        language: LanguageItem,
        dialogOpen: MutableState<Boolean>,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit
    ) {
        // Only iw lays out right-to-left; every other key, he included, is left-to-right.
        val layoutDir = when (language.languageKey) {
            "iw" -> LayoutDirection.Rtl
            else -> LayoutDirection.Ltr
        }

        CompositionLocalProvider(LocalLayoutDirection provides layoutDir) {
            // The content is a composable lambda, so it is invoked with the current composer and
            // no changed-flags.
            LanguageDialogContent(onConfirm, onDismiss, language).invoke(currentComposer, 0)
        }
    }

    fun handleDebugUri(uri: Uri) {
        if (uri.scheme != "alvora" || uri.host != "debug") return
        when (uri.path) {
            "/qa" -> {
                val enabled = uri.getQueryParameter("enabled")?.toBoolean() ?: false
                Logger2.logDebug("QA Debug configuration: $enabled")
            }
            "/banner" -> {
                // A missing or empty type leaves the banner unchanged.
                uri.getQueryParameter("type")?.takeIf { it.isNotEmpty() }?.let { type ->
                    BannerViewBinder.applyBannerType(binding.updateBanner, type)
                }
            }
            else -> return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Builds the binding by hand. It inflates without a parent and looks up both ComposeViews,
        // throwing with the resource name if either is absent.
        val view = layoutInflater.inflate(R.layout.activity_onboarding, null, false)
        val mainContent = ViewBindings.findChildViewById<ComposeView>(view, R.id.on_boarding_main_content)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.on_boarding_main_content))
            )
        val updateBanner = ViewBindings.findChildViewById<ComposeView>(view, R.id.on_boarding_update_banner)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.on_boarding_update_banner))
            )
        val root = view as ConstraintLayout
        binding = OnBoardingBinding(root, mainContent, updateBanner)
        setContentView(root)

        print("OnBoardingNavigationActivity onCreate intent data: ${intent.data}")
        val debugUri = intent.data
        // This parses as (flags and FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0, so a link reopened
        // from recents is not handled again.
        if (debugUri != null && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0) {
            handleDebugUri(debugUri)
        }

        // The splash stays while isLoading is true, so it is dismissed only after the user load
        // below ends, whether it succeeds or fails.
        installSplashScreen().setKeepOnScreenCondition { isLoading.value }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later, back closes this activity.
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { finish() }
        }


        // The address prompt is only raised for a logged-in user without addresses; a logged-out
        // user or a failed fetch leaves it false.
        lifecycleScope.launch {
            try {
                onBoardingViewModel.fetchUser()
                if (onBoardingViewModel.isUserLoggedIn()) {
                    if (!onBoardingViewModel.currentUserHasAddresses()) {
                        showAddressPrompt.value = true
                    }
                }
            } catch (e: Exception) {
                // Loading errors are ignored
            } finally {
                // Runs even when fetching fails, so the splash is always released.
                isLoaded.value = true
                isLoading.value = false
            }
        }

        // With no extras, the wizard starts at welcome and back navigation is off.
        val startDestination = intent.getStringExtra("start_destination") ?: "welcome"
        val allowBackNavigation = intent.getBooleanExtra("allow_back_navigation", false)
        binding.mainContent.setContent {
            OnBoardingContent(this, startDestination, allowBackNavigation)()
        }

        // The stored flag is passed in; one callback records that the notice was shown and the
        // other finishes the activity.
        RootedDeviceNotice(this).showIfNeeded(
            { isRootedDeviceNoticeShown = true }, { finish() }, isRootedDeviceNoticeShown, true
        )

        FlowObserver(this, baseViewModel.updateState) { state ->
            val activity = this@OnBoardingNavigationActivity
            when (state) {
                // Pending starts a critical-priority update check; its callback closes the whole
                // task.
                DownloadDestination.Pending -> appUpdateController.checkForUpdate(
                    UpdatePriority.CRITICAL
                ) { activity.finishAffinity() }

                // Failed and Downloaded show the same blocking dialog. Its first action resumes
                // the update flow through onScreenResumed, and its second closes the task.
                DownloadDestination.Failed -> CriticalUpdateDialog.showCriticalUpdate(
                    activity, { baseViewModel.onScreenResumed() }, { activity.finishAffinity() }
                )

                DownloadDestination.Downloaded -> CriticalUpdateDialog.showCriticalUpdate(
                    activity, { baseViewModel.onScreenResumed() }, { activity.finishAffinity() }
                )

                // Cancelled reveals the hidden banner area with the update banner content.
                DownloadDestination.Cancelled -> binding.updateBanner.apply {
                    setContent(updateBannerContent)
                    isVisible = true
                }

                DownloadDestination.Installed -> Unit

                // Idle closes every activity in the task and ends the process with status 0.
                DownloadDestination.Idle -> {
                    activity.finishAffinity()
                    exitProcess(0)
                }
            }
        }

        // Forwards the controller's start and cancel events into baseViewModel, which feeds
        // updateState above.
        appUpdateController.setListener(object : UpdateCallbacks {
            override fun onUpdateStarted() {
                baseViewModel.onUpdateStarted()
            }

            override fun onUpdateCancelled() {
                baseViewModel.onUpdateCancelled()
            }
        })

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later reads of intent see this one, for example the
        // extras on the next recreate.
        setIntent(intent)
        print("OnBoardingNavigationActivity onNewIntent intent data: ${intent.data}")
        val debugUri = intent.data
        if (debugUri != null && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0) {
            handleDebugUri(debugUri)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the onboarding screen view and re-notifies the update flow on every resume.
        AnalyticsDispatcher.show(this, FirebaseScreenId.ON_BOARDING_WIZARD.id)
        baseViewModel.onScreenResumed()
    }

    /**
     * Marks onboarding done, tracks the end-screen choice, opens home and closes the whole task,
     * so back cannot return to onboarding.
     */
    fun finishOnBoarding() {
        markOnBoardingCompleted()
        FirebaseTracker.trackEvent(
            EventType.ON_BOARDING_END_SCREEN,
            EventParam.USER_CHOICE to "Input Address"
        )
        startActivity(
            Intent(
                this,
                HomeNavigationActivity::class.java
            )
        )
        finishAffinity()
    }

    fun markOnBoardingCompleted() {
        onBoardingCompleted = true
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context in the stored language, so recreate after a language switch comes
        // up in the new locale.
        super.attachBaseContext(LocaleManager.withLocale(base, LocaleManager.language))
    }
}
