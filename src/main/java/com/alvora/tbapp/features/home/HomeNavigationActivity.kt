/*
 * Hosts the home screen after onboarding. It sends users who have not finished onboarding to the
 * onboarding screen, connects view-model flows to collector objects, and slides the Compose bottom
 * bar in or out as navigation destinations change. Deep links arrive from the launching intent and
 * from Branch sessions. parseDeepLinks turns a URI into pending-link fields, and
 * processPendingDeepLinks acts on them, clears the intent and resets the deferred-link preference.
 * Restaurant links run at once, while the other links wait until ready is true. Push notifications
 * in the intent extras are read in the same pass, before the intent is wiped.
 */
package com.alvora.tbapp.features.home

import account.SharedAccountUpdateViewModel
import app.tracking.AnalyticsDispatcher
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.compose.runtime.currentComposer
import androidx.core.view.isVisible
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.banner.BannerViewBinder
import com.alvora.tbapp.base.activity.BaseNavigationActivity
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.alvora.tbapp.BuildConfig
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseUserPropertyParams
import com.alvora.tbapp.databinding.ActivityHomeNewBinding
import com.alvora.tbapp.features.billing.models.Transaction
import com.alvora.tbapp.features.cards.moneycard.MoneyCardsManagementActivity
import com.alvora.tbapp.features.deeplink.models.AccountDeepLink
import com.alvora.tbapp.features.deeplink.models.GroupPageDeepLink
import com.alvora.tbapp.features.deeplink.models.LinkCreditCardDeepLink
import com.alvora.tbapp.features.deeplink.models.MarketingCampaignDataDeepLink
import com.alvora.tbapp.features.deeplink.models.MiniFeedDeepLink
import com.alvora.tbapp.features.deeplink.models.MobilePaymentsDeepLink
import com.alvora.tbapp.features.deeplink.models.OrderSuccessDeepLink
import com.alvora.tbapp.features.deeplink.models.RestaurantDeepLink
import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink
import com.alvora.tbapp.features.deeplink.models.AlvoRaCreditDeepLink
import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType
import com.alvora.tbapp.features.home.models.ScreenType
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import com.alvora.tbapp.features.order.post.orderconfirmation.models.TrackerDetails
import com.alvora.tbapp.features.restaurants.list.RestaurantListFragment
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs
import com.alvora.tbapp.notifications.models.NotificationBody
import com.alvora.tbapp.notifications.models.NotificationType
import app.update2.AppUpdateController
import app.lifecycle.CrashReporter
import app.deeplink.DeepLinkParser
import deeplink.QaDebugProvider
import app.home2.BottomBarTypeCollector
import app.home2.BranchInitHandler
import app.home2.CashierObserver
import homenav.ClickEnabledCollector
import app.home2.DeepLinkFlushCollector
import app.home2.HomeNavigationCallbacks
import homenav.HomeNavigationContent
import app.home2.HomeNavigationEnabledCheck
import homenav.HomeStateCollector
import app.home2.InAppUpdateCollector
import app.home2.InAppUpdateStateCoroutine
import homenav.IntentSenderResultCallback
import app.home2.HomeNavigationViewModel
import app.home2.NetworkErrorObserverCoroutine
import app.home2.ObserveHomeNavigationEvents
import app.home2.PermissionResultCallback
import app.home2.ReviewOrderContent
import homenav.RootedDeviceNoticeCallback
import app.home2.SelectedRouteObserver
import homenav.SpotlightCollector
import app.home2.TransactionEventCollector
import io.branch.referral.Branch
import io.branch.referral.util.LinkProperties
import io.intercom.android.sdk.Intercom
import java.io.Serializable
import java.net.URI
import java.util.Locale
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import flows.LifecycleFlowCollector
import localization.LocaleManager
import app.location.helper.LocationHelper
import logging.AppLogger
import app.update.coroutines.BaseViewModel
import app.extensions.navigateSafely
import app.extensions.navigateVisibleFragmentSafely
import app.order.confirmation2.OrderConfirmationFragmentArgs
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import preferences.PreferenceDelegate
import app.weldazo.WeldaZoState
import rootcheck.RootedDeviceNotice
import viewext.animateIn
import viewext.setVisible

/**
 * Registered as the destination listener in onCreate and removed in onDestroy, so the bottom bar
 * follows every navigation change while the activity lives.
 */
class HomeNavigationActivity : BaseNavigationActivity(), NavController.OnDestinationChangedListener {

    override val containerId: Int get() = R.id.home_activity_fragment_container
    override val isHideKeyboardOnTouchEnabledOverride: Boolean
        get() = true

    /**
     * Persisted flag that decides in onCreate, onNewIntent and onResume whether this activity
     * works normally or forwards the user to OnBoardingNavigationActivity.
     */
    var onBoardingCompleted: Boolean by PreferenceDelegate(
        "skip_on_boarding_page_key",
        false,
    )

    /**
     * Passed to RootedDeviceNotice, and its lambda sets it to true. This lets the notice's own
     * check use the stored value across launches.
     */
    var isRootedDeviceNoticeShown: Boolean by PreferenceDelegate(
        "rooted_device_notice_key",
        false,
    )

    /** The link a user clicked before installing or opening the app, kept until it is handled. */
    var deferredClickedLinkPref: String by PreferenceDelegate(
        "deferred_clicked_link_key",
        "",
    )

    /**
     * Supplies the normal and critical event flows that onCreate collects for in-app update state,
     * and receives onScreenResumed from onResume.
     */
    val mainViewModel: BaseViewModel by viewModel()
    /**
     * Main view model here: it holds the current address and the selected route, exposes the flows
     * collected in onCreate, and applies most pending deep links.
     */
    val locationViewModel: HomeNavigationViewModel by viewModel()

    private val sharedUpdateViewModel: SharedAccountUpdateViewModel by viewModel()

    /**
     * Built with this activity as its injection parameter, and given HomeNavigationCallbacks as
     * its listener at the end of onCreate.
     */
    val configManager: AppUpdateController by inject { parametersOf(this) }

    /**
     * Used only by the debug "/qa" deep link, to reach a Context and open the QA debug
     * preferences.
     */
    private val weldaZoProvider: QaDebugProvider by inject()

    /**
     * Registered as a field initializer, so registration happens during construction. The Activity
     * Result API requires this before the activity is started.
     */
    override val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), IntentSenderResultCallback(this))

    /**
     * Uses the same intent-sender contract as intentSenderLauncher, but sends results to
     * PermissionResultCallback instead.
     */
    override val permissionLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), PermissionResultCallback(this))

    lateinit var binding: ActivityHomeNewBinding

    lateinit var locationHelper: LocationHelper

    /**
     * While false, processPendingDeepLinks handles only the restaurant link and leaves every other
     * pending link untouched for a later call.
     */
    var ready: Boolean = false

    /**
     * Filled from the activity referrer in handleDeepLinkIntent, then copied into every link that
     * parseDeepLinks creates.
     */
    var referrerUrl: String? = null
    /**
     * Each pending field holds at most one link. parseDeepLinks overwrites all of them on every
     * call, setting null where the URI does not match. processPendingDeepLinks sets a field back
     * to null once it has acted on it.
     */
    var pendingRestaurantListDeepLink: RestaurantListDeepLink? = null
    var pendingRestaurantDeepLink: RestaurantDeepLink? = null
    var pendingGroupPageDeepLink: GroupPageDeepLink? = null
    var pendingMiniFeedDeepLink: MiniFeedDeepLink? = null
    var pendingMobilePaymentsDeepLink: MobilePaymentsDeepLink? = null
    var pendingLinkCreditCardDeepLink: LinkCreditCardDeepLink? = null
    var pendingOrderSuccessDeepLink: OrderSuccessDeepLink? = null
    var pendingAccountDeepLink: AccountDeepLink? = null
    var pendingAlvoRaCreditDeepLink: AlvoRaCreditDeepLink? = null

    /**
     * Read by handleBranchProperties as the URL to parse. A null or blank value skips parsing, but
     * pending links are still processed.
     */
    var pendingUrl: String? = null

    // -------------------
    //   Branch Config
    // -------------------

    fun initBranchSession() {
        // Marks the current intent, so a later onNewIntent that carries this extra reinitialises
        // the Branch session.
        intent.putExtra("branch_force_new_session", true)
        // Starts a Branch session for the intent data. Results go to BranchInitHandler, which
        // holds this activity.
        Branch
            .sessionBuilder(this)
            .withCallback(BranchInitHandler(this))
            .withData(intent.data)
            .init()
    }

    /**
     * Parses pendingUrl into pending links and reports the Branch channel, feature and campaign as
     * campaign data. Both happen only when the URL is a valid URI. processPendingDeepLinks runs on
     * every path, including the error path.
     */
    fun handleBranchProperties(linkProperties: LinkProperties?) {
        val url = pendingUrl
        if (url != null && !url.isBlank()) {
            val deepLinkParser = createDeepLinkParser()
            try {
                val uri = URI.create(url)
                parseDeepLinks(deepLinkParser, uri)

                // Campaign tracking is skipped when Branch supplies no link properties, but the
                // links parsed above stay pending.
                linkProperties?.let {
                    trackBranchCampaign(
                        MarketingCampaignDataDeepLink(
                            it.channel,
                            it.feature,
                            it.campaign,
                        ),
                    )
                }
            } catch (e: IllegalArgumentException) {
                // URI.create throws IllegalArgumentException for a malformed URL. The error is
                // reported and nothing is parsed from it.
                CrashReporter.report(null, e)
            }
        }
        processPendingDeepLinks()
    }

    /**
     * Acts on the pending links in a fixed order. The restaurant link opens OrderActivity even
     * before ready. Once ready is true, it reads notification extras, dispatches each remaining
     * link and then wipes the intent. The wipe must come after the notification read, or the
     * extras would already be gone.
     */
    fun processPendingDeepLinks() {
        pendingRestaurantDeepLink?.let { deepLink ->
            val intent = Intent(this, OrderActivity::class.java).apply {
                // True when no address is known yet, which tells OrderActivity that it was opened
                // from a link without a delivery address.
                putExtra("restaurant_deep_link", locationViewModel.currentAddress == null)
                // restaurantId is converted with toInt, so a non-numeric id throws
                // NumberFormatException here.
                putExtra("restaurant_id", deepLink.restaurantId.toInt())
                putExtra("deeplink", deepLink)
            }
            // SelectedRoute.valueOf throws IllegalArgumentException when the uppercased route
            // matches no enum constant. The route must be selected before the next line reads
            // selectedRoute.value.
            locationViewModel.selectRoute(SelectedRoute.valueOf(deepLink.route.uppercase(Locale.getDefault())))
            intent.putExtra(
                "selected_route",
                locationViewModel.selectedRoute.value,
            )
            this.startActivity(intent)
            // Cleared only after startActivity, so a throw above leaves the link pending.
            pendingRestaurantDeepLink = null
        }

        if (ready) {
            // Notification is handled here
            handleNotificationIntent(intent)

            // Navigates to the restaurant list first and then passes the link to the view model.
            pendingRestaurantListDeepLink?.let { deepLink ->
                navigateToRestaurantList()
                locationViewModel.handleRestaurantListDeepLink(deepLink)
                pendingRestaurantListDeepLink = null
            }

            // openGroupPage clears pendingGroupPageDeepLink itself, whether or not it navigated.
            pendingGroupPageDeepLink?.let { deepLink -> this.openGroupPage(deepLink) }

            // Unlike the restaurant-list link, the view model receives this link before the
            // navigation.
            pendingMiniFeedDeepLink?.let { deepLink ->
                locationViewModel.handleMiniFeedDeepLink(deepLink)
                navigateToRestaurantList()
                pendingMiniFeedDeepLink = null
            }

            pendingMobilePaymentsDeepLink?.let { deepLink ->
                locationViewModel.handleMobilePaymentsDeepLink(deepLink)
                pendingMobilePaymentsDeepLink = null
            }

            pendingLinkCreditCardDeepLink?.let { deepLink ->
                locationViewModel.handleCreditCardDeepLink(deepLink)
                pendingLinkCreditCardDeepLink = null
            }

            pendingOrderSuccessDeepLink?.let { deepLink ->
                locationViewModel.handleOrderSuccessDeepLink(deepLink)
                pendingOrderSuccessDeepLink = null
            }

            pendingAccountDeepLink?.let { deepLink ->
                locationViewModel.handleAccountDeepLink(deepLink)
                pendingAccountDeepLink = null
            }

            pendingAlvoRaCreditDeepLink?.let { deepLink ->
                locationViewModel.handleCreditDeepLink(deepLink)
                pendingAlvoRaCreditDeepLink = null
            }

            // Empties the extras, action, data and flags, so later reads of intent (for example in
            // handleDeepLinkIntent) find no link or notification to handle again.
            intent.apply {
                replaceExtras(Bundle())
                action = ""
                data = null
                flags = 0
            }

            // Resets the stored deferred link to the empty default once all pending links have
            // been processed.
            deferredClickedLinkPref = ""
        }
    }

    /**
     * Skips navigation when the restaurant list is already the visible fragment, so no second copy
     * is pushed.
     */
    fun navigateToRestaurantList() {
        if (getVisibleFragment() !is RestaurantListFragment) {
            navigateVisibleFragmentSafely(this, R.id.action_restaurants)
        }
    }

    /**
     * Opens the group page only when an address is known. The pending link is cleared either way,
     * so with no address the link is dropped rather than kept for later.
     */
    fun openGroupPage(deepLink: GroupPageDeepLink) {
        locationViewModel.currentAddress?.let {
            val groupId = deepLink.groupId.toInt()
            val args = Bundle()
            args.putInt("group_id", groupId)
            // Picks the Bundle method by checking at run time which interface UserAddress
            // implements. Parcelable wins when both are present. If neither is present, an
            // UnsupportedOperationException is thrown.
            if (Parcelable::class.java.isAssignableFrom(UserAddress::class.java)) {
                args.putParcelable("address", it as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(UserAddress::class.java)) {
                    throw UnsupportedOperationException(
                        UserAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                args.putSerializable("address", it as Serializable)
            }
            // The deep link follows the same Parcelable-then-Serializable check. If it implements
            // neither, it is left out of the arguments and no exception is thrown.
            if (Parcelable::class.java.isAssignableFrom(GroupPageDeepLink::class.java)) {
                args.putParcelable("deep_link", deepLink as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GroupPageDeepLink::class.java)) {
                args.putSerializable("deep_link", deepLink as Serializable)
            }
            navigateVisibleFragmentSafely(this, R.id.group_page_activity, args)
        }
        pendingGroupPageDeepLink = null
    }

    // -------------------
    //  Deep-link parsing
    // -------------------

    fun createDeepLinkParser(): DeepLinkParser = DeepLinkParser(
        resources.getStringArray(R.array.deep_link_preferences_keys).asList(),
        resources.getStringArray(R.array.app_internal_preferences_keys).asList(),
    )

    /**
     * In the not-onboarded path, the activity forwards to onboarding and finishes, but the update
     * collectors and config listener at the end still run. The onboarded path sets up the
     * rooted-device notice, the destination listener, the flow collectors, view-model
     * initialisation and the Compose bottom bar, in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle the splash screen transition.
        installSplashScreen().setKeepOnScreenCondition(HomeNavigationEnabledCheck(this))

        // Start Analytics
        val deepLinkParams = mapOf(
            FirebaseUserPropertyParams.APP_NAME.param to "examplefood",
            FirebaseUserPropertyParams.COUNTRY.param to "IL",
            FirebaseUserPropertyParams.LANGUAGE.param to LocaleManager.getNormalizedLanguage(),
        )
        // Sends the app name, country and normalised language as user properties before any screen
        // content is set.
        AnalyticsDispatcher.trackAll(deepLinkParams)

        AppLogger.log("HomeActivity - onCreate")

        binding = ActivityHomeNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Intercom.client().setInAppMessageVisibility(Intercom.VISIBLE)

        // Collected in both branches, as is the navigation-event coroutine below, since both are
        // set up before the onboarding check.
        LifecycleFlowCollector(this, locationViewModel.homeNavigationEventFlow, HomeStateCollector(this))
        lifecycleScope.launch { ObserveHomeNavigationEvents(this@HomeNavigationActivity)() }

        // Follows the default locale, so a right-to-left locale mirrors the whole layout.
        binding.root.layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())

        locationHelper = LocationHelper(this)

        if (!onBoardingCompleted) {
            // A Branch session is started before finishing, so a link that opened the app is still
            // read by Branch.
            initBranchSession()
            val intent = Intent(this, OnBoardingNavigationActivity::class.java)
            // Only a launch that carries data passes its URI and action on. A plain launch opens
            // onboarding with neither.
            this.intent.data?.let {
                intent.data = it
                intent.action = this.intent.action
            }
            startActivity(intent)
            finish()
        } else {
            // The lambda records that the notice was shown. The stored flag and false are passed
            // as the last two arguments.
            RootedDeviceNotice(this).showIfNeeded(
                { isRootedDeviceNoticeShown = true },
                RootedDeviceNoticeCallback(this),
                isRootedDeviceNoticeShown,
                false,
            )

            onBoardingCompleted = true

            // Registering also reports the current destination right away
            sessionManager.addOnDestinationChangedListener(this)

            // Each observer or collector gets this activity and forwards the emitted values of one
            // view-model stream to its handler.
            with(locationViewModel) {
                selectedRouteLiveData.observe(
                    this@HomeNavigationActivity,
                    SelectedRouteObserver(this@HomeNavigationActivity),
                )
                LifecycleFlowCollector(
                    this@HomeNavigationActivity,
                    deepLinkFlushFlow,
                    DeepLinkFlushCollector(this@HomeNavigationActivity)::emit,
                )
                LifecycleFlowCollector(
                    this@HomeNavigationActivity,
                    selectedNavBarItemFlow,
                    BottomBarTypeCollector(this@HomeNavigationActivity)::emit,
                )
                LifecycleFlowCollector(
                    this@HomeNavigationActivity,
                    shouldNavigateToCashier,
                    CashierObserver(this@HomeNavigationActivity)::invoke,
                )
                LifecycleFlowCollector(
                    this@HomeNavigationActivity,
                    isUserLoadedFlow,
                    ClickEnabledCollector(this@HomeNavigationActivity),
                )
                LifecycleFlowCollector(
                    this@HomeNavigationActivity,
                    dineInSpotlightFlow,
                    SpotlightCollector(this@HomeNavigationActivity),
                )
                LifecycleFlowCollector(
                    this@HomeNavigationActivity,
                    showCreditSpotlight,
                    TransactionEventCollector(this@HomeNavigationActivity)::invoke,
                )
                LifecycleFlowCollector(
                    this@HomeNavigationActivity,
                    networkErrorFlow,
                    NetworkErrorObserverCoroutine(this@HomeNavigationActivity)::emit,
                )
            }

            // The overload that takes locationHelper is also called on every onNewIntent. The
            // no-argument overload below is called only here.
            locationViewModel.initialize(locationHelper)
            // The credit and link-credit-card links are handled here (a screen calls it once).
            locationViewModel.initialize()

            // The bottom bar is composed only after onboarding has been completed. Before that,
            // this Compose view gets no content in onCreate.
            binding.homeActivityNewNavigationViewCompose.setContent {
                HomeNavigationContent(this@HomeNavigationActivity)
            }
        }

        // Normal and critical update events go to different handlers. Both are collected whether
        // or not onboarding was completed.
        LifecycleFlowCollector(
            this,
            mainViewModel.normalEvents,
            InAppUpdateStateCoroutine(this)::emit,
        )

        LifecycleFlowCollector(
            this,
            mainViewModel.criticalEvents,
            InAppUpdateCollector(this)::emit,
        )

        configManager.setListener(HomeNavigationCallbacks(this))
    }

    /**
     * setIntent replaces the stored intent, so processPendingDeepLinks and handleDeepLinkIntent
     * later read the new one.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        setIntent(newIntent)

        // A new link that arrives before onboarding is forwarded to the onboarding screen with
        // FLAG_ACTIVITY_SINGLE_TOP, unless it was relaunched from recents. This activity is not
        // finished here.
        if (!onBoardingCompleted && newIntent.data != null &&
            newIntent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0
        ) {
            val intent = Intent(this, OnBoardingNavigationActivity::class.java)
            intent.data = newIntent.data
            intent.action = newIntent.action
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            return
        }

        locationViewModel.initialize(locationHelper)

        // The extra is set by initBranchSession. When it is present and true, the Branch session
        // is reinitialised with a callback that ignores its result.
        if (newIntent.hasExtra("branch_force_new_session") &&
            newIntent.getBooleanExtra("branch_force_new_session", false)
        ) {
            Branch
                .sessionBuilder(this)
                .withCallback(Branch.BranchReferralInitListener { _, _ -> })
                .reInit()
        }
    }

    /**
     * A Branch session is started on every resume, including the first one after onCreate.
     */
    override fun onResume() {
        super.onResume()

        initBranchSession()

        if (onBoardingCompleted) {
            mainViewModel.onScreenResumed()
        }
    }

    /**
     * Wipes the intent the same way processPendingDeepLinks does, so nothing from it is handled
     * again after the activity comes back.
     */
    override fun onStop() {
        super.onStop()
        intent.apply {
            replaceExtras(Bundle())
            action = ""
            data = null
            flags = 0
        }
    }

    override fun onDestroy() {
        sessionManager.removeOnDestinationChangedListener(this)
        // The guard avoids UninitializedPropertyAccessException when onCreate never reached the
        // assignment.
        if (::locationHelper.isInitialized) {
            locationHelper.cancel()
        }
        for (tracker in AnalyticsDispatcher.trackers) {
            tracker.javaClass
        }
        super.onDestroy()
    }

    /**
     * Acts only on extras: "from" set to "azure" with a NotificationBody under "push", or "from"
     * set to "chat". Types other than the three listed, and pushes without a body, do nothing.
     */
    fun handleNotificationIntent(intentHandler: Intent?) {
        val from = intentHandler?.getStringExtra("from")
        val pushData = intentHandler?.getParcelableExtra<NotificationBody>("push")
        if (from == "azure") {
            if (pushData != null) {
                when (pushData.type) {
                    NotificationType.DEEPLINKING.type -> {
                        val intent = Intent(this, MoneyCardsManagementActivity::class.java)
                        startActivity(intent)
                    }
                    NotificationType.FEEDBACK.type -> {
                        // Doubled quote pairs are stripped before parsing. Empty data before or
                        // after stripping ends the method. Any parse or review error is reported
                        // and not rethrown.
                        if ((pushData.data["data"] as CharSequence?).isNullOrEmpty()) return
                        // handle order feedback notif using OrderReview
                        try {
                            val dataString = pushData.data["data"]?.replace("\"\"", "") ?: ""
                            if (dataString.isEmpty()) return
                            // Uses the ObjectMapper from Koin. The SCOOBER branch below creates
                            // its own mapper instead.
                            val transaction: Transaction = get<ObjectMapper>().readValue(dataString)

                            showOrderReview(OrderReviewArgs(transaction))
                        } catch (e: Exception) {
                            CrashReporter.report(null, e)
                        }
                    }
                    NotificationType.SCOOBER.type -> {
                        if ((pushData.data["data"] as CharSequence?).isNullOrEmpty()) return
                        val url = pushData.data["data"]?.replace("\"\"", "") ?: ""
                        if (url.isEmpty()) return
                        // runCatching catches any Throwable. A non-Exception Throwable is wrapped
                        // so it can be reported.
                        val result = runCatching {
                            jacksonObjectMapper().readValue<TrackerDetails>(url)
                        }
                        result.fold(
                            onSuccess = {
                                it.scooberOrderId?.let { scooberId ->
                                    setScreenType(ScreenType.FULL)
                                    val args = OrderConfirmationFragmentArgs(scooberId)
                                    sessionManager.navigate(R.id.complete_order_nav_graph, args.toBundle())
                                }
                            },
                            onFailure = {
                                CrashReporter.report(null, it as? Exception ?: Exception(it))
                            },
                        )
                    }
                }
            }
        } else if (from == "chat") {
            sharedUpdateViewModel.cashierCardUpdate()
        }
    }

    /**
     * Sets the screen type for listed destinations, while any other destination keeps the previous
     * one. It then moves the bar: FULL slides it down by its own height and hides it, BOTTOM
     * slides it in only when hidden, and NONE always runs animateIn.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        val animDuration = 100L
        val animView = binding.homeActivityNewNavigationViewCompose
        when (destination.id) {
            R.id.searchFragment,
            R.id.accountFragment,
            R.id.orderHistoryFragment,
            R.id.mobilePaymentRestaurantsFragment,
            -> setScreenType(ScreenType.BOTTOM)

            R.id.addPrivateAddressFragment,
            -> setScreenType(ScreenType.FULL)

            R.id.galnoRaPerUserFragment,
            R.id.mobilePaymentStarterFragment,
            R.id.mobilePaymentCodeFragment,
            R.id.restaurantListFragment,
            R.id.dineInRestaurantListFragment,
            -> setScreenType(ScreenType.NONE)
        }

        when (screenType) {
            ScreenType.FULL -> {
                if (animView.isVisible) {
                    // For example, a bar 168 px tall moves 168 px down over 100 ms and is hidden
                    // when the animation ends. It runs only if the bar is visible, so it does not
                    // replay.
                    animView
                        .animate()
                        .withStartAction { animView.setVisible(true) }
                        .setDuration(animDuration)
                        .translationY(animView.height.toFloat())
                        .withEndAction { animView.setVisible(false) }
                        .start()
                }
            }

            ScreenType.BOTTOM -> {
                if (animView.isVisible) return
                animView.animateIn()
            }

            ScreenType.NONE -> {
                animView.animateIn()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // When the bar is shown (BOTTOM or NONE), back closes the app from the restaurant list and
        // otherwise returns to the DISCOVER tab. Only FULL screens use the default back behaviour.
        if (screenType != ScreenType.FULL) {
            val destination = sessionManager.currentDestination
            if (destination?.id == R.id.restaurantListFragment) {
                this.finish()
            } else {
                // else move to first tab
                locationViewModel.updateNavBarSelectedItem(HomeNavigationBottomNavigationBarType.DISCOVER)
                sessionManager.navigateSafely(R.id.action_restaurants)
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Runs every parser on the same URI. One URI can therefore set several pending links, and any
     * link not matched is set to null, replacing an earlier pending value. Each link that is
     * created gets referrerUrl.
     */
    fun parseDeepLinks(deepLinkParser: DeepLinkParser, uri: URI) {
        // Group
        pendingGroupPageDeepLink = deepLinkParser.parseGroupLink(uri)?.apply {
            referrer = referrerUrl
        }

        // Mini Feed
        pendingMiniFeedDeepLink = deepLinkParser.parseMiniFeedLink(uri)?.apply {
            referrer = referrerUrl
        }

        // Restaurant List
        pendingRestaurantListDeepLink = deepLinkParser.parseRestaurantListLink(uri)?.apply {
            referrer = referrerUrl
        }

        // Restaurant
        pendingRestaurantDeepLink = deepLinkParser.parseRestaurantLink(uri)?.apply {
            referrer = referrerUrl
        }

        // Mobile Payments
        pendingMobilePaymentsDeepLink = uri.takeIf { !it.path.isNullOrEmpty() }?.let {
            deepLinkParser.matchPath(it, "/cashier-code")?.let { matchGroup ->
                val source = deepLinkParser.parseQuery(uri)?.remove("source")
                if (matchGroup.isNotEmpty()) {
                    MobilePaymentsDeepLink(matchGroup[0], source)
                } else {
                    null
                }
            }
        }?.apply {
            referrer = referrerUrl
        }

        // Link Credit Card
        pendingLinkCreditCardDeepLink = uri.takeIf { !it.path.isNullOrEmpty() }?.let {
            deepLinkParser.matchPath(it, "/link-credit-card")?.let { matchGroup ->
                val source = deepLinkParser.parseQuery(uri)?.remove("source")
                if (matchGroup.isNotEmpty()) {
                    LinkCreditCardDeepLink(matchGroup[0], source)
                } else {
                    null
                }
            }
        }?.apply {
            referrer = referrerUrl
        }

        // Order Success
        pendingOrderSuccessDeepLink = uri.takeIf { !it.path.isNullOrEmpty() }?.let {
            // The order id is read from index 1 of the match. A link such as /order-success/ with
            // no digits gives an empty value, so no link is created.
            deepLinkParser.matchPath(it, "/order-success/([0-9]*)/?")?.let { matchGroup ->
                val source = deepLinkParser.parseQuery(uri)?.remove("source")
                if (matchGroup.isNotEmpty() && matchGroup.size > 1 && matchGroup[1].isNotEmpty()) {
                    OrderSuccessDeepLink(matchGroup[1], source)
                } else {
                    null
                }
            }
        }?.apply {
            referrer = referrerUrl
        }

        // Account
        pendingAccountDeepLink = uri.takeIf { !it.path.isNullOrEmpty() }?.let {
            deepLinkParser.matchPath(it, "/settings")?.let { matchGroup ->
                val source = deepLinkParser.parseQuery(uri)?.remove("source")
                if (matchGroup.isNotEmpty()) {
                    AccountDeepLink(matchGroup[0], source)
                } else {
                    null
                }
            }
        }?.apply {
            referrer = referrerUrl
        }

        // AlvoRa Credit
        pendingAlvoRaCreditDeepLink = uri.toString().takeIf { it.isNotEmpty() }?.let {
            Regex("/alvora-credit").find(it)?.groupValues
        }?.let { matchGroup ->
            val source = deepLinkParser.parseQuery(uri)?.remove("source")
            if (matchGroup.isNotEmpty()) {
                AlvoRaCreditDeepLink(matchGroup[0], source)
            } else {
                null
            }
        }?.apply {
            referrer = referrerUrl
        }
    }

    /**
     * Parses the current intent's data into pending links and reports its UTM parameters. Every
     * path, including early returns and parse errors, ends in processPendingDeepLinks, so links
     * queued earlier are still handled.
     */
    fun handleDeepLinkIntent() {
        val currentIntent = intent
        val data = currentIntent?.data
        // Intents relaunched from recents are not handled as deep links again
        if (data != null && currentIntent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0) {
            // Debug deep links, taken in debug builds only
            if (BuildConfig.DEBUG && data.scheme == "alvora" && data.host == "debug") {
                when (data.path) {
                    "/qa" -> {
                        val path = data.path
                        if (path == null || data.scheme != "alvora" || !path.startsWith("/qa")) {
                            processPendingDeepLinks()
                            return
                        }
                        // The value is compared after lowercasing, so "TRUE" and "1" enable QA
                        // debug. Any other value, such as "no", disables it.
                        val enabledParam = data.getQueryParameter("enabled")?.lowercase(Locale.getDefault())
                        // A missing parameter enables QA debug
                        val enabled = enabledParam == null || enabledParam == "true" || enabledParam == "1"
                        // The value is written to the preferences file and also pushed to the
                        // in-memory state, so the change applies without a restart.
                        val sharedPreferences: SharedPreferences = weldaZoProvider.contextProvider.context
                            .getSharedPreferences("qa_debug_preferences", Context.MODE_PRIVATE)
                        val editor = sharedPreferences.edit()
                        editor.putBoolean("key_qa_debug_enabled", enabled)
                        editor.apply()
                        WeldaZoState.isWeldaZoEnabled.value = enabled
                        processPendingDeepLinks()
                        return
                    }

                    "/banner" -> {
                        val type = data.getQueryParameter("type")
                        // A "/banner" link without a type does not return early. It falls through
                        // to normal parsing below.
                        if (!type.isNullOrEmpty()) {
                            BannerViewBinder.applyBannerType(binding.homeUpdateBannerCompose, type)
                            processPendingDeepLinks()
                            return
                        }
                    }
                }
            }

            val deepLinkParser = createDeepLinkParser()
            val uri = try {
                URI.create(data.toString())
            } catch (e: IllegalArgumentException) {
                CrashReporter.report(null, e)
                processPendingDeepLinks()
                return
            }
            // Taken from the activity referrer before parsing, so every link created below carries
            // it.
            referrerUrl = referrer?.toString()
            parseDeepLinks(deepLinkParser, uri)

            // tracking
            trackBranchCampaign(
                with(Uri.parse(data.toString())) {
                    MarketingCampaignDataDeepLink(
                        source = getQueryParameter(FirebaseAppParams.UTM_SOURCE.param)
                            ?: "",
                        medium = getQueryParameter(FirebaseAppParams.UTM_MEDIUM.param)
                            ?: "",
                        campaign = getQueryParameter(FirebaseAppParams.UTM_CAMPAIGN.param)
                            ?: "",
                        content = getQueryParameter(FirebaseAppParams.UTM_CONTENT.param)
                            ?: "",
                    )
                },
            )
        }

        processPendingDeepLinks()
    }

    fun showOrderReview(orderReviewArgs: OrderReviewArgs) {
        // Renders the review in a separate Compose view, apart from the bottom bar. Each call
        // replaces the previous content.
        binding.homeActivityNewComposeView.setContent {
            ReviewOrderContent(orderReviewArgs, this@HomeNavigationActivity).invoke(currentComposer, 0)
        }
    }

    fun selectBottomNavigationItem(selectedItemType: HomeNavigationBottomNavigationBarType) {
        // Goes through the view model, so the selected tab comes from its selectedNavBarItemFlow,
        // which onCreate collects.
        locationViewModel.updateNavBarSelectedItem(selectedItemType)
    }

    companion object {
        @JvmStatic
        fun trackBranchCampaign(marketingCampaignDataDeepLink: MarketingCampaignDataDeepLink) {
            with(marketingCampaignDataDeepLink) {
                if (!source.isNullOrEmpty() || !medium.isNullOrEmpty() || !campaign.isNullOrEmpty() || !content.isNullOrEmpty()) {
                    val deepLinkParams = mapOf(
                        FirebaseAppParams.UTM_CAMPAIGN.param to campaign,
                        FirebaseAppParams.UTM_SOURCE.param to source,
                        FirebaseAppParams.UTM_CONTENT.param to content,
                        FirebaseAppParams.UTM_MEDIUM.param to medium,
                    )

                    AnalyticsDispatcher.dispatch(
                        AnalyticsEvent(
                            FirebaseEventName.HAS_ENTER_THE_APP_VIA_BRANCH_LINK.eventName,
                            deepLinkParams,
                            arrayOf(TrackerType.FIREBASE_TRACKER_TYPE),
                        ),
                    )
                }
            }
        }
    }
}
